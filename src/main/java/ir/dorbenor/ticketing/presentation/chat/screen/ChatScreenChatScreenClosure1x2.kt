package ir.dorbenor.ticketing.presentation.chat.screen

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import com.google.accompanist.swiperefresh.SwipeRefresh
import com.google.accompanist.swiperefresh.SwipeRefreshState
import ir.dorbenor.ticketing.presentation.chat.viewModel.ChatUiState
import ir.dorbenor.ticketing.presentation.chat.viewModel.ChatViewModel
import java.util.concurrent.atomic.AtomicReference

// The chat's body: the thread under a pull to refresh (ChatScreenChatScreenClosure1x2x1 reloads it).
fun ChatScreenChatScreenClosure1x2(
    swipeState: AtomicReference<SwipeRefreshState?>,
    viewModel: ChatViewModel,
    chatsState: State<ChatUiState>,
    listState: LazyListState,
): @Composable (PaddingValues) -> Unit = {
    SwipeRefresh(
        state = swipeState.get()!!,
        onRefresh = ChatScreenChatScreenClosure1x2x1(viewModel),
        modifier = Modifier.fillMaxSize(),
        indicator = chatScreenRefreshIndicatorLambda,
        content = ChatScreenContent(chatsState, listState, viewModel, swipeState),
    )
}
