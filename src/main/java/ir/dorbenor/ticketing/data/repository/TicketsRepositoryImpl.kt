/*
 * Implements TicketsRepository as a thin pass-through: each method hands its argument to the
 * injected ticket list remote data source and returns that source's DataResult untouched, with no
 * paging or validation logic here.
 */
package ir.dorbenor.ticketing.data.repository

import javax.inject.Inject
import ir.dorbenor.core.domain.DataResult
import ir.dorbenor.ticketing.data.dataSource.ticketList.TicketListRemoteDataSource
import ir.dorbenor.ticketing.data.model.NewTicketModel
import ir.dorbenor.ticketing.data.model.NewTicketResponseModel
import ir.dorbenor.ticketing.data.model.ResponseModel
import ir.dorbenor.ticketing.data.model.TicketModel
import ir.dorbenor.ticketing.domain.repository.TicketsRepository

class TicketsRepositoryImpl @Inject constructor(
    private val remote: TicketListRemoteDataSource,
) : TicketsRepository {

    override suspend fun fetchTicketList(
        page: Int
    ): DataResult<ResponseModel<List<TicketModel>>> {
        // The page number is passed through as given, and this layer neither checks nor clamps it.
        return remote.fetchTicketList(page = page)
    }

    override suspend fun sendNewTicket(newTicketModel: NewTicketModel): DataResult<NewTicketResponseModel> {
        return remote.sendNewTicket(newTicketModel)
    }
}
