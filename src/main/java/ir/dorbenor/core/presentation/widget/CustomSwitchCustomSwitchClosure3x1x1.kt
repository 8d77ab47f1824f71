/*
 * Returns a composable lambda that cross-fades between checkedContent and unCheckedContent as
 * enable changes, and draws nothing when either content is null.
 */
package ir.dorbenor.core.presentation.widget

import androidx.compose.animation.Crossfade
import androidx.compose.runtime.Composable

fun CustomSwitchCustomSwitchClosure3x1x1(
    checkedContent: (@Composable () -> Unit)?,
    unCheckedContent: (@Composable () -> Unit)?,
    enable: Boolean
): @Composable () -> Unit = content@{
        // Nothing is drawn unless both contents are provided
        if (checkedContent == null || unCheckedContent == null) return@content
        Crossfade(targetState = enable) {
            // Crossfade's state is enable, so true shows checkedContent and false shows
            // unCheckedContent.
            if (it) {
                checkedContent.invoke()
            } else {
                unCheckedContent.invoke()
            }
        }
}
