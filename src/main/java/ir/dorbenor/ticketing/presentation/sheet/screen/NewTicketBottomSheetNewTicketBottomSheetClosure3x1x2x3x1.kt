package ir.dorbenor.ticketing.presentation.sheet.screen

import androidx.compose.runtime.MutableState

/**
 * A helper class to update the [title] state in the [NewTicketBottomSheet].
 */
internal class NewTicketBottomSheetNewTicketBottomSheetClosure3x1x2x3x1(private val title: MutableState<String>) : (String) -> Unit {
    /**
     * Writing the state recomposes whatever reads the title; the text is stored as typed, with no
     * trimming.
     */
    override fun invoke(value: String) {
        title.value = value
    }
}
