/*
 * Suspending callback that passes a new ticket to the view model's post method; it suspends until
 * that call returns, so it must run in a coroutine.
 */
package ir.dorbenor.ticketing.presentation.ticketList.screen

import ir.dorbenor.ticketing.data.model.NewTicketModel
import ir.dorbenor.ticketing.presentation.ticketList.viewModel.TicketListViewModel

class TicketListScreenTicketListContentOnPostButtonClickClosure3x1x1(
    private val viewModel: TicketListViewModel
) : suspend (NewTicketModel) -> Unit {
    override suspend operator fun invoke(
        newTicket: NewTicketModel
    ) {
        viewModel.postNewTicket(newTicket)
    }
}
