/*
 * Fetches messages again for the stored chatId and shows Loading while the request runs. On
 * failure it puts back the state that was there before the refresh, so already loaded messages
 * stay visible, and then shows an alert.
 */
package ir.dorbenor.ticketing.presentation.chat.viewModel

import ir.dorbenor.core.domain.DataResult
import ir.dorbenor.core.domain.UiState
import kotlinx.coroutines.CoroutineScope

class ChatViewModelRefreshClosure(
    private val viewModel: ChatViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val chatUiState = viewModel.chatUiState
        // Captured before Loading overwrites it, so the failure branch has something to restore.
        val previousChatState = chatUiState.value.chatState
        chatUiState.emit(
            chatUiState.value.copy(
                chatState = UiState.Loading
            )
        )
        // Reads the id that fetchChatMessages stored in the state.
        val chatId = chatUiState.value.chatId

        val result =
            viewModel.chatRepository.fetchLatestChatMessages(ticketId = chatId)

        when (result) {
            is DataResult.Error -> {
                // Restores the pre-refresh state instead of showing an error screen.
                chatUiState.emit(
                    chatUiState.value.copy(
                        chatState = previousChatState
                    )
                )
                viewModel.showAlert(result.errorBody.message!!)
            }

            is DataResult.Success -> {
                chatUiState.emit(
                    chatUiState.value.copy(
                        chatState = UiState.Success(result.value)
                    )
                )
            }

        }
    }
}
