package ir.dorbenor.ticketing.data.repository

import ir.dorbenor.core.domain.DataResult
import ir.dorbenor.ticketing.data.dataSource.chat.ChatRemoteDataSource
import ir.dorbenor.ticketing.data.model.DataModel
import ir.dorbenor.ticketing.data.model.ResponseModel
import ir.dorbenor.ticketing.domain.repository.ChatRepository

class ChatRepositoryImpl(
    private val chatRemoteDataSource: ChatRemoteDataSource,
):ChatRepository {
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
