/*
 * Returns a composable that chooses the chat's body from chatsState.value.chatState. The state is
 * read when the lambda composes, not when ChatScreenContent is called. The outer Box pads for the
 * on-screen keyboard and aligns its children to the bottom center, so the retry button and the
 * text field sit at the bottom while the list fills the box. Retries, text edits and the
 * keyboard's done action all go to the same viewModel through the closures built here.
 */
package ir.dorbenor.ticketing.presentation.chat.screen

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import com.google.accompanist.swiperefresh.SwipeRefreshState
import ir.dorbenor.core.domain.UiState
import ir.dorbenor.core.presentation.widget.CustomLoading
import ir.dorbenor.core.presentation.widget.TextInput
import ir.dorbenor.core.presentation.widget.button.CustomFillButton
import ir.dorbenor.core.theme.LocalColors
import ir.dorbenor.ticketing.presentation.chat.viewModel.ChatUiState
import ir.dorbenor.ticketing.presentation.chat.viewModel.ChatViewModel
import java.util.concurrent.atomic.AtomicReference

// The chat's content (was Compose-compiler output): a retry button on an error, a loader while loading, else the
// thread and, under it, the new message's field whose send icon posts it (ChatScreenChatScreenClosure1x2x2x1x*).
fun ChatScreenContent(
    chatsState: State<ChatUiState>,
    listState: LazyListState,
    viewModel: ChatViewModel,
    swipeState: AtomicReference<SwipeRefreshState?>,
): @Composable () -> Unit = {
    Box(modifier = Modifier.fillMaxSize().imePadding(), contentAlignment = Alignment.BottomCenter) {
        // Reading chatsState.value here subscribes this scope, so each new chatState from the view
        // model recomposes and swaps the body.
        when (chatsState.value.chatState) {
            // Nothing is drawn, leaving only the padded Box.
            UiState.Empty -> {}
            is UiState.Error -> CustomFillButton(
                modifier = Modifier.fillMaxWidth(),
                onClick = ChatScreenChatScreenClosure1x2x2x1x1(viewModel),
                buttonLeading = chatRetryIconLambda,
                text = "تلاش مجدد",
                color = LocalColors.current.iErrorColor,
            )
            // This inner Box fills the outer one and centers the loader, overriding the outer
            // bottom-center alignment.
            UiState.Loading -> Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                CustomLoading(Modifier.requiredSize(40.dp), true)
            }
            is UiState.Success -> {
                // The list and the text field share the bottom-aligned Box. The 32 dp top padding
                // keeps the list's first item off the top edge. swipeState and chatsState go to
                // the list's content builder.
                LazyColumn(
                    modifier = Modifier.fillMaxSize().padding(top = 32.dp),
                    state = listState,
                    content = ChatScreenChatScreenClosure1x2x2x1x3(swipeState, chatsState),
                )
                // newMessage is force-unwrapped, so while chatState is Success it must be non-null
                // or composition throws. The trailing icon builds and invokes
                // ChatScreenChatScreenClosure1x2x2x1x6 inside a fresh lambda each time it
                // composes.
                TextInput(
                    value = chatsState.value.newMessage!!,
                    onValueChange = ChatScreenChatScreenClosure1x2x2x1x5(viewModel),
                    modifier = Modifier.padding(8.dp),
                    trailingIcon = { ChatScreenChatScreenClosure1x2x2x1x6(chatsState, viewModel)() },
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Text, imeAction = ImeAction.Done),
                    keyboardActions = KeyboardActions(onDone = ChatScreenChatScreenClosure1x2x2x1x4(viewModel)),
                    borderColor = LocalColors.current.iGreyLight,
                )
            }
        }
    }
}
