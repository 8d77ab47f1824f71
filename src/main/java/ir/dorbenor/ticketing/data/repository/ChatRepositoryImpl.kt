/*
 * Implements ChatRepository by passing each call, with its arguments unchanged, to the injected
 * chat remote data source and returning that source's DataResult as is, so nothing is mapped or
 * cached at this layer.
 */
package ir.dorbenor.ticketing.data.repository

import javax.inject.Inject
import ir.dorbenor.core.domain.DataResult
import ir.dorbenor.ticketing.data.dataSource.chat.ChatRemoteDataSource
import ir.dorbenor.ticketing.data.model.DataModel
import ir.dorbenor.ticketing.data.model.ResponseModel
import ir.dorbenor.ticketing.domain.repository.ChatRepository

class ChatRepositoryImpl @Inject constructor(
    private val chatRemoteDataSource: ChatRemoteDataSource,
):ChatRepository {
    /**
     * Maps onto the source's fetchChatMessages under a different name.
     */
    override suspend fun fetchLatestChatMessages(ticketId: Int): DataResult<ResponseModel<DataModel>> {
        return chatRemoteDataSource.fetchChatMessages(ticketId)
    }

    override suspend fun sendUserNewMessage(
        ticketId: Int,
        message: String
    ): DataResult<ResponseModel<DataModel>> {
        return chatRemoteDataSource.sendNewChatMessage(ticketId, message)
    }
}
