package ir.dorbenor.ticketing.presentation.sheet.screen

import androidx.compose.runtime.MutableState

/**
 * A helper class to update the [message] state in the [NewTicketBottomSheet].
 */
internal class NewTicketBottomSheetNewTicketBottomSheetClosure3x1x2x5x1(private val message: MutableState<String>) : (String) -> Unit {
    /**
     * Writing the state recomposes whatever reads the message; the text is stored untrimmed.
     */
    override fun invoke(value: String) {
        message.value = value
    }
}
