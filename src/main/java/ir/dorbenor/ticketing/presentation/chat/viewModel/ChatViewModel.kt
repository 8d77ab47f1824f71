/*
 * Holds the chat screen's state in one MutableStateFlow and changes it only from coroutines in
 * viewModelScope. When the view model is created, it reads "chatId" from the SavedStateHandle,
 * marks the chat as loading and fetches the latest messages from ChatRepository. A failed fetch
 * becomes a TicketError state plus a timed alert. Posting, refreshing and editing the draft each
 * launch a separate closure class that receives this view model and reads or writes chatUiState
 * and chatRepository directly.
 */
package ir.dorbenor.ticketing.presentation.chat.viewModel

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import ir.dorbenor.app.presentation.AlertModel
import ir.dorbenor.core.domain.ApiErrorBody
import ir.dorbenor.core.domain.DataResult
import ir.dorbenor.core.domain.DataResultMapper
import ir.dorbenor.core.domain.UiState
import ir.dorbenor.core.domain.usecase.ShowAlertUseCase
import ir.dorbenor.ticketing.domain.repository.ChatRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class ChatViewModel @Inject constructor(
    val chatRepository: ChatRepository,
    val dataResultMapper: DataResultMapper,
    val ioDispatcher: CoroutineDispatcher,
    val showAlertUseCase: ShowAlertUseCase,
    val savedStateHandle: SavedStateHandle

) : ViewModel() {

    /**
     * Every update copies the current value, so fields the step does not name keep their previous
     * contents.
     */
    val chatUiState: MutableStateFlow<ChatUiState> = MutableStateFlow(ChatUiState())

    init {
        // The fetch runs during construction, so "chatId" must already be in the saved state by
        // then.
        fetchChatMessages()
    }

    internal fun chatErrorConvertor(body: ApiErrorBody): TicketError = TicketError(body)

    /**
     * Shows the message through the shared alert handler for 3500 milliseconds.
     */
    internal fun showAlert(message: String) {
        showAlertUseCase.alertHandler.showAlertWithDuration(
            AlertModel(message = message, type = 2),
            3500L
        )
    }

    fun fetchChatMessages() {
        // If no Int is stored under "chatId", nothing is launched and the state keeps its
        // defaults.
        savedStateHandle.get<Int>("chatId")?.let { id ->
            viewModelScope.launch {
                // Storing chatId here is what lets the refresh closure fetch the same chat again
                // later.
                chatUiState.emit(
                    chatUiState.value.copy(
                        chatId = id,
                        chatState = UiState.Loading
                    )
                )
            }

            viewModelScope.launch {
                val result = chatRepository.fetchLatestChatMessages(
                    ticketId = id
                )
                println("################################################")
                when (result) {
                    is DataResult.Error -> {
                        // On failure the state holds the converted error, and the alert text comes
                        // from errorMessage.
                        chatUiState.emit(
                            chatUiState.value.copy(
                                chatState = UiState.Error(chatErrorConvertor(result.errorBody))
                            )
                        )
                        showAlert(result.errorBody.errorMessage!!)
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
    }

    fun postMessage() {
        // The closure object is the coroutine body and receives the launched scope as its
        // argument.
        viewModelScope.launch(block = ChatViewModelPostMessageClosure(this))
    }

    fun refresh() {
        viewModelScope.launch(block = ChatViewModelRefreshClosure(this))
    }

    fun updateNewMessage(newMessage: String) {
        // Each edit launches its own coroutine that writes the new draft text into newMessage.
        viewModelScope.launch(block = ChatViewModelUpdateNewMessageClosure(this, newMessage))
    }
}
