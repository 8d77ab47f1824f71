package ir.dorbenor.ticketing.presentation.chat.screen

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.ui.Modifier
import com.google.accompanist.swiperefresh.SwipeRefresh_Fsagccs
import com.google.accompanist.swiperefresh.SwipeRefreshState
import ir.dorbenor.ticketing.presentation.chat.viewModel.ChatUiState
import ir.dorbenor.ticketing.presentation.chat.viewModel.ChatViewModel
import java.util.concurrent.atomic.AtomicReference

class ChatScreenChatScreenClosure1x2(
    private val swipeState: AtomicReference<SwipeRefreshState?>,
    private val viewModel: ChatViewModel,
    private val chatsState: State<ChatUiState>,
    private val listState: LazyListState
) : (PaddingValues, Composer, Int) -> Unit {
    override fun invoke(
        it: PaddingValues,
        composer: Composer,
        changed: Int
    ) {
        if ((changed and 0x51 xor 0x10) == 0 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            SwipeRefresh_Fsagccs(
                swipeState.get()!!,
                ChatScreenChatScreenClosure1x2x1(viewModel),
                Modifier.fillMaxSize(1.0f),
                false,
                0.0f,
                null,
                null,
                chatScreenRefreshIndicatorLambda,
                false,
                composableLambda(
                    composer,
                    -819890649,
                    true,
                    ChatScreenContent(chatsState, listState, viewModel, swipeState)
                ) as (Composer, Int) -> Unit,
                composer,
                817889664,
                376
            )
        }
    }
}
