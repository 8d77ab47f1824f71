/*
 * Sends the draft text as the coroutine body launched by postMessage. It sets newMessageState to
 * true while the request runs. It takes the ticket id from the loaded chat data and the text from
 * newMessage, then calls sendUserNewMessage. On success, the returned value replaces the chat
 * state and the draft is cleared. On failure, only the flag is reset, so the draft text stays, and
 * an alert is shown.
 */
package ir.dorbenor.ticketing.presentation.chat.viewModel

import ir.dorbenor.core.domain.DataResult
import ir.dorbenor.core.domain.UiState
import kotlinx.coroutines.CoroutineScope

class ChatViewModelPostMessageClosure(
    private val viewModel: ChatViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val chatUiState = viewModel.chatUiState
        chatUiState.emit(
            chatUiState.value.copy(
                newMessageState = true
            )
        )

        // The chat must already hold loaded data with an id, and a draft must be set, because both
        // are read with !!.
        val ticketId = chatUiState.value.chatState.value?.data?.id!!

        val result = viewModel.chatRepository.sendUserNewMessage(
            ticketId = ticketId,
            message = chatUiState.value.newMessage!!
        )

        when (result) {
            is DataResult.Error -> {
                chatUiState.emit(
                    chatUiState.value.copy(
                        newMessageState = false
                    )
                )
                viewModel.showAlert(result.errorBody.message!!)
            }

            is DataResult.Success -> {
                // The send result becomes the whole chat state, so the screen shows what the
                // repository returned without another fetch.
                chatUiState.emit(
                    chatUiState.value.copy(
                        chatState = UiState.Success(result.value),
                        newMessage = "",
                        newMessageState = false
                    )
                )

            }
        }
    }
}
