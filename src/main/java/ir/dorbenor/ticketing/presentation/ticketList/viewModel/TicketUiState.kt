/*
 * An immutable snapshot of the ticket list screen: the list's load state, whether the new-ticket
 * sheet is open, and an optional route, each with a default.
 */
package ir.dorbenor.ticketing.presentation.ticketList.viewModel

import ir.dorbenor.core.domain.UiState
import ir.dorbenor.ticketing.data.model.ResponseModel
import ir.dorbenor.ticketing.data.model.TicketModel
import ir.dorbenor.ticketing.presentation.chat.viewModel.TicketError

data class TicketUiState(
    val ticketListState: UiState<ResponseModel<List<TicketModel>>, TicketError> = UiState.Empty,
    val isNewTicketSheetVisible: Boolean = false,
    val destination: String? = null
)
