/*
 * Writes the edited draft text into newMessage as the coroutine body launched by updateNewMessage
 * and leaves every other state field unchanged.
 */
package ir.dorbenor.ticketing.presentation.chat.viewModel

import kotlinx.coroutines.CoroutineScope

class ChatViewModelUpdateNewMessageClosure(
    private val viewModel: ChatViewModel,
    private val message: String
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val chatUiState = viewModel.chatUiState
        chatUiState.emit(
            chatUiState.value.copy(
                newMessage = message
            )
        )
    }
}
