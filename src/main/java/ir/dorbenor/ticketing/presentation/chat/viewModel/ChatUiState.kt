/*
 * Immutable state for one chat screen: the chat id, the load state of the ticket response, and the
 * draft message.
 */
package ir.dorbenor.ticketing.presentation.chat.viewModel

import ir.dorbenor.core.domain.UiState
import ir.dorbenor.ticketing.data.model.DataModel
import ir.dorbenor.ticketing.data.model.ResponseModel

/**
 * All fields are vals with defaults (id 0, Empty state, empty draft, false flag), so any change
 * needs a new instance.
 */
data class ChatUiState(
    val chatId : Int =0,
    val chatState: UiState<ResponseModel<DataModel>, TicketError> = UiState.Empty,
    val newMessage:String?="",
    val newMessageState : Boolean=false
)
