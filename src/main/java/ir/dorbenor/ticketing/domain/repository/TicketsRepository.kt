/*
 * Declares the ticket operations, a paged list fetch and new-ticket submission; each is a
 * suspending call whose outcome comes back wrapped in a DataResult.
 */
package ir.dorbenor.ticketing.domain.repository

import ir.dorbenor.core.domain.DataResult
import ir.dorbenor.ticketing.data.model.NewTicketModel
import ir.dorbenor.ticketing.data.model.NewTicketResponseModel
import ir.dorbenor.ticketing.data.model.ResponseModel
import ir.dorbenor.ticketing.data.model.TicketModel

interface TicketsRepository {
    suspend fun fetchTicketList(page: Int): DataResult<ResponseModel<List<TicketModel>>>

    suspend fun sendNewTicket(newTicketModel: NewTicketModel): DataResult<NewTicketResponseModel>
}
