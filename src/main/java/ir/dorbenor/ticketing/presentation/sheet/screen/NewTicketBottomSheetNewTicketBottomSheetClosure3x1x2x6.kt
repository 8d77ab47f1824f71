/*
 * Wraps the post action as a suspend lambda that submits the current ticket model and then clears
 * focus.
 */
package ir.dorbenor.ticketing.presentation.sheet.screen

import androidx.compose.runtime.State
import androidx.compose.ui.focus.FocusManager

import ir.dorbenor.ticketing.data.model.NewTicketModel

/**
 * A helper class to call [onPostButtonClick] and [FocusManager.clearFocus] respectively.
 */
internal class NewTicketBottomSheetNewTicketBottomSheetClosure3x1x2x6(
    private val onPostButtonClick: suspend (ticketModel: NewTicketModel) -> Unit,
    private val focusManager: FocusManager,
    private val ticketModel: State<NewTicketModel>,
) : suspend () -> Unit {
    override suspend fun invoke() {
        // Reads ticketModel.value when invoked, so the latest state is posted rather than the
        // value at construction.
        onPostButtonClick(ticketModel.value)
        focusManager.clearFocus()
    }

}
