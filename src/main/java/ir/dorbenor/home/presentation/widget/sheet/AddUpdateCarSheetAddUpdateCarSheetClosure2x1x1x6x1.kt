/*
 * Keyboard action handler that clears focus through the held FocusManager whenever the action
 * fires, and ignores the action scope it receives.
 */
package ir.dorbenor.home.presentation.widget.sheet

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.ui.focus.FocusManager

class AddUpdateCarSheetAddUpdateCarSheetClosure2x1x1x6x1(private val focusManager: FocusManager) : Function1<KeyboardActionScope, Unit> {

    override fun invoke(scope: KeyboardActionScope) {
        focusManager.clearFocus()
    }


}
