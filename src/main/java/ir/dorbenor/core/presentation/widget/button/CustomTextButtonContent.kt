/*
 * Chooses what a text button shows: a 40 dp loading indicator while the loading flag is true,
 * otherwise the label, which fades between texts when it changes, or, without a label, caller
 * content centered in a box filling the available space.
 */
package ir.dorbenor.core.presentation.widget.button

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.with
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import ir.dorbenor.core.presentation.widget.CustomLoading

/**
 * Reading isLoading.value here makes a change to that state recompose this function and swap
 * between the loading indicator and the content.
 */
@OptIn(ExperimentalAnimationApi::class)
@Composable
fun CustomTextButtonContent(
    buttonText: String?,
    isLoading: MutableState<Boolean>,
    buttonTextStyle: TextStyle,
    buttonLeading: (@Composable RowScope.() -> Unit)?,
    content: @Composable (() -> Unit)?
) {
    if (isLoading.value) {
        CustomLoading(
            modifier = Modifier.requiredSize(40.dp, 40.dp),
            primaryColor = true
        )
    } else {
        // Each new btnText becomes AnimatedContent's target, so the old label fades out while the
        // new one fades in; a non-null buttonText wins over content when both are given.
        buttonText?.let { btnText ->
            AnimatedContent(
                targetState = btnText,
                transitionSpec = { fadeIn() with fadeOut() },
                content = { targetText ->
                    CustomTextButtonAnimatedContent(targetText, buttonTextStyle, buttonLeading)
                },
            )
        } ?: Box(Modifier.fillMaxSize(), Alignment.Center) {
            // If both buttonText and content are null, the full-size box is still laid out but
            // stays empty.
            content?.invoke()
        }
    }
}
