/*
 * Text-change callback that forwards each edited input string to updateNewMessage on the view
 * model.
 */
package ir.dorbenor.ticketing.presentation.chat.screen

import ir.dorbenor.ticketing.presentation.chat.viewModel.ChatViewModel

class ChatScreenChatScreenClosure1x2x2x1x5(
    private val viewModel: ChatViewModel
) : (String) -> Unit {
    override fun invoke(p1: String) {
        viewModel.updateNewMessage(p1)
    }
}
