/*
 * Builds the chat message list. Each time it runs, it switches off the swipe refresh indicator. It
 * then adds one ChatItemContent row per message, but only when the chat state holds a result with
 * data.
 */
package ir.dorbenor.ticketing.presentation.chat.screen

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.State
import com.google.accompanist.swiperefresh.SwipeRefreshState
import ir.dorbenor.ticketing.presentation.chat.viewModel.ChatUiState
import java.util.concurrent.atomic.AtomicReference

class ChatScreenChatScreenClosure1x2x2x1x3(
    private val swipeState: AtomicReference<SwipeRefreshState?>,
    private val chatsState: State<ChatUiState>
) : (LazyListScope) -> Unit {
    override fun invoke(p1: LazyListScope) {
        // This runs on every list build, so the spinner stops once content is recomposed. The
        // reference must already hold a state here.
        swipeState.get()!!.isRefreshing = false
        val value = chatsState.value.chatState.value
        if (value != null) {
            val data = value.data
            if (data != null) {
                val messages = data.messages
                p1.itemsIndexed(messages) { _, message ->
                    ChatItemContent(message)
                }
            }
        }
    }
}
