/*
 * Implements the ticket list data source by wrapping each TicketApi call in a lambda passed to
 * ApiRunner.invokeSuspended, so callers receive a DataResult instead of a raw response.
 */
package ir.dorbenor.ticketing.data.dataSource.ticketList

import javax.inject.Inject
import ir.dorbenor.core.data.util.ApiRunner
import ir.dorbenor.core.domain.DataResult
import ir.dorbenor.ticketing.data.dataSource.TicketApi
import ir.dorbenor.ticketing.data.model.NewTicketModel
import ir.dorbenor.ticketing.data.model.NewTicketResponseModel
import ir.dorbenor.ticketing.data.model.ResponseModel
import ir.dorbenor.ticketing.data.model.TicketModel

class TicketListRemoteDataSourceImpl @Inject constructor(
    private val ticketApi: TicketApi,
    private val apiRunner: ApiRunner
) :
    TicketListRemoteDataSource {

    override suspend fun fetchTicketList(page: Int): DataResult<ResponseModel<List<TicketModel>>> {
        // The page number goes unchanged into the page query parameter, and the endpoint path
        // fixes the department filter.
        return apiRunner.invokeSuspended({ ticketApi.fetchTicketList(page) })
    }

    override suspend fun sendNewTicket(newTicketModel: NewTicketModel): DataResult<NewTicketResponseModel> {
        return apiRunner.invokeSuspended({ ticketApi.sendNewTicket(newTicketModel) })
    }
}
