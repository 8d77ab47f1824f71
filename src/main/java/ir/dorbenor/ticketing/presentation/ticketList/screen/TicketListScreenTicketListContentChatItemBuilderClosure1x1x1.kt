/*
 * Turns a ticket click into chat navigation, passing the clicked ticket's id together with the
 * title of the ticket captured at construction.
 */
package ir.dorbenor.ticketing.presentation.ticketList.screen

import ir.dorbenor.ticketing.data.model.TicketModel

class TicketListScreenTicketListContentChatItemBuilderClosure1x1x1(
    private val navigateToChatScreen: (ticketId: Int, title: String) -> Unit,
    private val currentTicket: TicketModel
) : (TicketModel) -> Unit {
    override fun invoke(
        currentTicketModel: TicketModel
    ) {
        navigateToChatScreen.invoke(currentTicketModel.id, currentTicket.title)
    }
}
