package ir.dorbenor.ticketing.presentation.chat.screen

import ir.dorbenor.ticketing.presentation.chat.viewModel.ChatViewModel

/**
 * Fetches chat messages from the view model
 */
class ChatScreenChatScreenClosure1x2x2x1x1(
    private val viewModel: ChatViewModel
) : suspend () -> Unit {
    /**
     * Each invocation asks the view model to fetch the messages again.
     */
    override suspend fun invoke() {
        viewModel.fetchChatMessages()
    }
}
