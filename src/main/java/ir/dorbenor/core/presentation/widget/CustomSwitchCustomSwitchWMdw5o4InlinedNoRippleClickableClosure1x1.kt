/*
 * Click callback that reports the inverse of checked: when checked is true, it calls
 * onToggled(false).
 */
package ir.dorbenor.core.presentation.widget

class CustomSwitchCustomSwitchWMdw5o4InlinedNoRippleClickableClosure1x1(
    private val onToggled: (Boolean) -> Unit,
    private val checked: Boolean
) : () -> Unit {
    override fun invoke() {
        onToggled(!checked)
    }
}
