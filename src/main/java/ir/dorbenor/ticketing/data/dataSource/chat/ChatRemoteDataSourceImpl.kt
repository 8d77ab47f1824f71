/*
 * Implements the chat data source by passing each TicketApi call, as a lambda, to
 * ApiRunner.invokeSuspended, which returns a DataResult instead of the raw response.
 */
package ir.dorbenor.ticketing.data.dataSource.chat

import javax.inject.Inject
import ir.dorbenor.core.data.util.ApiRunner
import ir.dorbenor.core.domain.DataResult
import ir.dorbenor.ticketing.data.dataSource.TicketApi
import ir.dorbenor.ticketing.data.model.DataModel
import ir.dorbenor.ticketing.data.model.ResponseModel

class ChatRemoteDataSourceImpl @Inject constructor(
    private val ticketApi: TicketApi,
    private val apiRunner: ApiRunner
) :
    ChatRemoteDataSource {

    override suspend fun fetchChatMessages(chatId: Int): DataResult<ResponseModel<DataModel>> {
        // The call is passed unevaluated, so the runner invokes it itself and produces the
        // DataResult from its outcome.
        return apiRunner.invokeSuspended({ ticketApi.fetchChatMessages(chatId) })
    }

    override suspend fun sendNewChatMessage(
        chatId: Int,
        message: String
    ): DataResult<ResponseModel<DataModel>> {
        return apiRunner.invokeSuspended({ ticketApi.sendNewChatMessage(chatId, message) })
    }
}
