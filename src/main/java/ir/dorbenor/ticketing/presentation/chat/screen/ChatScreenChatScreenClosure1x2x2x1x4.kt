/*
 * Keyboard action handler that posts the current message through the view model and does not use
 * the action scope.
 */
package ir.dorbenor.ticketing.presentation.chat.screen

import androidx.compose.foundation.text.KeyboardActionScope
import ir.dorbenor.ticketing.presentation.chat.viewModel.ChatViewModel

class ChatScreenChatScreenClosure1x2x2x1x4(
    private val viewModel: ChatViewModel
) : (KeyboardActionScope) -> Unit {
    override fun invoke(p1: KeyboardActionScope) {
        viewModel.postMessage()
    }
}
