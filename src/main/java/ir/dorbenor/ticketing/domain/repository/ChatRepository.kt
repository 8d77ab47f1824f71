/*
 * Declares the chat operations the domain layer calls; both suspend and both return a DataResult
 * wrapping a ResponseModel of DataModel.
 */
package ir.dorbenor.ticketing.domain.repository

import ir.dorbenor.core.domain.DataResult
import ir.dorbenor.ticketing.data.model.DataModel
import ir.dorbenor.ticketing.data.model.ResponseModel

interface ChatRepository {
    suspend fun fetchLatestChatMessages(ticketId: Int): DataResult<ResponseModel<DataModel>>

    suspend fun sendUserNewMessage(
        ticketId: Int,
        message: String
    ): DataResult<ResponseModel<DataModel>>
}
