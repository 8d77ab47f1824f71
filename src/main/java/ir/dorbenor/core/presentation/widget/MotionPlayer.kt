package ir.dorbenor.core.presentation.widget

import androidx.annotation.RawRes
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCancellationBehavior
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition

/**
 * A composable that wraps the LottieAnimation composable and provides
 * a more convenient interface for playing motions. Additionally, it
 * provides a way to call a callback function when the motion is completed.
 * @param resId The resource id of the Lottie file to be displayed.
 * @param iterations The number of times the animation should be played.
 * @param modifier The modifier to be applied to the LottieAnimation.
 * @param isPlaying Whether the animation should be played or not.
 * @param speed The speed of the animation.
 * @param contentScale The scale of the animation.
 * @param onMotionCompleted A function to be called when the animation is completed.
 */
@Composable
fun MotionPlayer(
    @RawRes resId: Int,
    iterations: Int = 1,
    modifier: Modifier,
    isPlaying: Boolean,
    speed: Float,
    contentScale: ContentScale = ContentScale.Fit,
    onMotionCompleted : (() -> Unit)? = null
) {
    // Only the initial values of isPlaying and speed are used
    val isPlayingState = remember {
        mutableStateOf(isPlaying)
    }
    val speedState = remember {
        mutableStateOf(speed)
    }

    val spec1 = LottieCompositionSpec.RawRes(resId)

    val composition by rememberLottieComposition(spec1)

    // With restartOnPlay false, playback resumes from the current progress instead of frame 0, and
    // Immediately stops progress as soon as playing turns off.
    val progress by animateLottieCompositionAsState(
        composition = composition,
        isPlaying = isPlayingState.value,
        restartOnPlay = false,
        speed = speedState.value,
        iterations = iterations,
        cancellationBehavior = LottieCancellationBehavior.Immediately
    )

    // Keyed on both progress and the callback, so a new callback instance while progress is still
    // 1f relaunches the effect and calls it again. The exact 1f check is met once the last
    // iteration ends.
    LaunchedEffect(progress, onMotionCompleted) {
        if (onMotionCompleted != null){
            if (progress == 1f) {
                onMotionCompleted()
            }
        }
    }

    // composition is null until the raw resource loads, so nothing is drawn before then.
    LottieAnimation(
        composition = composition,
        progress = progress,
        modifier = modifier,
        contentScale = contentScale
    )
}
