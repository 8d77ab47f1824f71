package ir.dorbenor.ticketing.presentation.sheet.screen

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.ui.focus.FocusManager

/**
 * A keyboard action handler that clears the focus.
 * @see KeyboardActions
 * */
internal class NewTicketBottomSheetNewTicketBottomSheetClosure3x1x2x4(private val focusManager: FocusManager) :
    (KeyboardActionScope) -> Unit {
    /**
     * The scope argument is unused; every keyboard action only drops focus from the current field.
     */
    override fun invoke(scope: KeyboardActionScope) {
        focusManager.clearFocus()
    }
}
