/*
 * Forwards a text edit to onValueChange only when editing is allowed and the length fits.
 */
package ir.dorbenor.core.presentation.widget

class TextInputTextInputClosure1x1x1x1x1(
    private val enabled: Boolean,
    private val readOnly: Boolean,
    private val maxLength: Int,
    private val onValueChange: (String) -> Unit,
) : (String) -> Unit {

    override fun invoke(newText: String) {
        if (!enabled || readOnly) return
        // Longer text is dropped whole rather than truncated, while text of exactly maxLength
        // still passes.
        if (newText.length > maxLength) return

        onValueChange(newText)
    }
}
