/*
 * Declares the chat data source: loading a ticket's messages and posting a reply, each wrapping
 * the server response in a DataResult.
 */
package ir.dorbenor.ticketing.data.dataSource.chat

import ir.dorbenor.core.domain.DataResult
import ir.dorbenor.ticketing.data.model.DataModel
import ir.dorbenor.ticketing.data.model.ResponseModel

interface ChatRemoteDataSource {
    suspend fun fetchChatMessages(chatId: Int): DataResult<ResponseModel<DataModel>>
    suspend fun sendNewChatMessage(
        chatId: Int,
        message: String
    ): DataResult<ResponseModel<DataModel>>
}
