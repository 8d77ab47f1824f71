/*
 * Keyboard action handler that moves focus to the field holding nationalCodeInputRequester when
 * the keyboard action fires.
 */
package ir.dorbenor.home.presentation.widget.sheet

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.ui.focus.FocusRequester

class AddUpdateCarSheetAddUpdateCarSheetClosure2x1x1x5x1(private val nationalCodeInputRequester: FocusRequester) :
    (KeyboardActionScope) -> Unit {
    override fun invoke(receiver: KeyboardActionScope) {
        nationalCodeInputRequester.requestFocus()
    }
}
