/*
 * Forwards a click to the view model, flipping the new-ticket sheet's visibility on each call.
 */
package ir.dorbenor.ticketing.presentation.ticketList.screen

import ir.dorbenor.ticketing.presentation.ticketList.viewModel.TicketListViewModel

class TicketListScreenTicketListContentClosure3x1x3(
    private val viewModel: TicketListViewModel
) : () -> Unit {
    override fun invoke() {
        viewModel.toggleNewTicketSheetVisibility()
    }
}
