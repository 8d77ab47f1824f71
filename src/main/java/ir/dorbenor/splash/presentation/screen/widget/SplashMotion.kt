/*
 * Plays a raw-resource motion once at normal speed through the shared player and tells the caller
 * when it completes.
 */
package ir.dorbenor.splash.presentation.screen.widget

import androidx.annotation.RawRes
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import ir.dorbenor.core.presentation.widget.MotionPlayer

@Composable
internal fun SplashMotion(
    @RawRes res: Int,
    modifier: Modifier = Modifier,
    onMotionCompleted: () -> Unit,
) {
    // Keyed on the callback, so the player gets the same lambda across recompositions until the
    // caller passes a different callback.
    val onCompleted = remember(onMotionCompleted) {
        {
            onMotionCompleted()
        }
    }

    MotionPlayer(
        resId = res,
        modifier = modifier,
        isPlaying = true,
        speed = 1f,
        onMotionCompleted = onCompleted,
    )
}
