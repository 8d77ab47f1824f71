/*
 * Click handler that reports its captured ticket to the ticket-click callback, binding one list
 * item to its data.
 */
package ir.dorbenor.ticketing.presentation.ticketList.screen

import ir.dorbenor.ticketing.data.model.TicketModel

class TicketListScreenTicketListItemInlinedNoRippleClickableClosure1x1(
    private val onTicketClicked: (TicketModel) -> Unit,
    private val ticket: TicketModel
) : () -> Unit {
    override fun invoke() {
        onTicketClicked.invoke(ticket)
    }
}
