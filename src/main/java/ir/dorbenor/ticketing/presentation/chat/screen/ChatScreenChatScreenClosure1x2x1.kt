package ir.dorbenor.ticketing.presentation.chat.screen

import ir.dorbenor.ticketing.presentation.chat.viewModel.ChatViewModel

// Refresh action that reloads the chat through the view model
class ChatScreenChatScreenClosure1x2x1(val viewModel: ChatViewModel) : () -> Unit {
    /**
     * Each invocation calls refresh; nothing here filters repeated or overlapping calls.
     */
    override fun invoke() {
        viewModel.refresh()
    }
}
