package ir.dorbenor.core.presentation.widget

import androidx.compose.animation.Crossfade
import androidx.compose.runtime.Composable

class CustomSwitchCustomSwitchClosure3x1x1(
    private val checkedContent: (@Composable () -> Unit)?,
    private val unCheckedContent: (@Composable () -> Unit)?,
    private val enable: Boolean
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Nothing is drawn unless both contents are provided
        if (checkedContent == null || unCheckedContent == null) return
        Crossfade(targetState = enable) {
            if (it) {
                checkedContent.invoke()
            } else {
                unCheckedContent.invoke()
            }
        }
    }
}
