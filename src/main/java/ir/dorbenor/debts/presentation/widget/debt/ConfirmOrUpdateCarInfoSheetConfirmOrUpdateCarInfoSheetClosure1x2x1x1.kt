/*
 * Moves focus to the national code field when a keyboard action fires; the action scope argument
 * is not used.
 */
package ir.dorbenor.debts.presentation.widget.debt

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.ui.focus.FocusRequester

class ConfirmOrUpdateCarInfoSheetConfirmOrUpdateCarInfoSheetClosure1x2x1x1(private val nationalCodeInputRequester: FocusRequester) : (KeyboardActionScope) -> Unit {
    override fun invoke(scope: KeyboardActionScope) {
        nationalCodeInputRequester.requestFocus()
    }
}
