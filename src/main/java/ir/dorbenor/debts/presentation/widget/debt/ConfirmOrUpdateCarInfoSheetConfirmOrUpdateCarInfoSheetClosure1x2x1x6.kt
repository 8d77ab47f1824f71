/*
 * Clears focus from whichever field holds it when a keyboard action fires, which ends text entry.
 */
package ir.dorbenor.debts.presentation.widget.debt

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.ui.focus.FocusManager

class ConfirmOrUpdateCarInfoSheetConfirmOrUpdateCarInfoSheetClosure1x2x1x6(private val focusManager: FocusManager) : (KeyboardActionScope) -> Unit {
    override fun invoke(scope: KeyboardActionScope) {
        focusManager.clearFocus()
    }
}
