/*
 * Composes a chat screen forced into right-to-left layout, where a Scaffold's top bar shows the
 * loaded chat title and navigates back, and its content is built by
 * ChatScreenChatScreenClosure1x2. That builder receives the swipe-refresh state, the view model,
 * the collected UI state and the list state. ChatItemContent draws one message as a rounded card
 * aligned by sender, with the text and a label for the time elapsed since it was sent.
 */
package ir.dorbenor.ticketing.presentation.chat.screen

import android.annotation.SuppressLint
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import com.google.accompanist.swiperefresh.SwipeRefreshState
import com.google.accompanist.swiperefresh.rememberSwipeRefreshState
import ir.dorbenor.core.presentation.widget.RTLText
import ir.dorbenor.core.presentation.widget.SimpleTopBar
import ir.dorbenor.core.theme.LocalColors
import ir.dorbenor.core.theme.LocalTypography
import ir.dorbenor.ticketing.data.model.ChatMessageModel
import ir.dorbenor.ticketing.presentation.TicketRes
import ir.dorbenor.ticketing.presentation.chat.viewModel.ChatViewModel
import java.util.Date
import java.util.concurrent.atomic.AtomicReference

@SuppressLint("UnusedMaterialScaffoldPaddingParameter")
@Composable
fun ChatScreen(
    viewModel: ChatViewModel = hiltViewModel(),
    navController: NavController,
    chatId: Int,
    chatTitle: String
) {
    // collectAsState observes chatUiState, so reading chatsState.value in the top bar recomposes
    // the title when the state changes.
    val chatsState = viewModel.chatUiState.collectAsState()
    val scaffoldState = androidx.compose.material.rememberScaffoldState()
    val listState: LazyListState = rememberLazyListState()
    // rememberSwipeRefreshState(false) starts in the not-refreshing state and survives
    // recomposition. The AtomicReference holding it is created anew on each composition.
    val swipeState = AtomicReference<SwipeRefreshState?>(rememberSwipeRefreshState(false))

    // Under this provider, Start and End are mirrored: Start is the right edge.
    CompositionLocalProvider(
        LocalLayoutDirection provides LayoutDirection.Rtl
    ) {
        // The title falls back to the chatTitle argument while the chat data or its title is null.
        Scaffold(
            Modifier.fillMaxSize(),
            scaffoldState,
            topBar = {
                SimpleTopBar(
                    onNavigateBack = {
                        navController.navigateUp()
                    },
                    showTitle = true,
                    title = chatsState.value.chatState.value?.data?.title ?: chatTitle
                )
            },
            backgroundColor = LocalColors.current.iBackgroundColorLight,
            content = ChatScreenChatScreenClosure1x2(swipeState, viewModel, chatsState, listState)
        )
    }


}

@Composable
fun ChatItemContent(chat: ChatMessageModel) {
    // Own messages align to Start and others to End. Inside a right-to-left layout, such as
    // ChatScreen's, this puts own messages on the right. The card's flat bottom corner is on the
    // aligned side: bottomStart for own messages, bottomEnd for others.
    Column(
        Modifier
            .fillMaxWidth()
            .padding(horizontal = 8.dp, vertical = 4.dp),
        horizontalAlignment = when (chat.isMine) {
            true -> Alignment.Start
            false -> Alignment.End
        },
        content = {
            Card(
                modifier = Modifier.wrapContentSize().padding(8.dp),
                shape = RoundedCornerShape(
                    topStart = 24.dp, topEnd = 24.dp,
                    bottomEnd = if (chat.isMine) 24.dp else 0.dp,
                    bottomStart = if (chat.isMine) 0.dp else 24.dp
                ),
                content = {
                    Row(Modifier.padding(8.dp)) {
                        Column(Modifier.wrapContentSize()) {
                            RTLText(
                                text = chat.text,
                                modifier = Modifier.padding(8.dp)
                            )
                            Spacer(Modifier.height(4.dp))
                            // Time since the message was sent: whole days, otherwise hh:mm
                            val date = TicketRes.sdf.parse(chat.createdAt)
                            // If parsing yields null, the time label is the empty string.
                            val timeAgo = if (date != null) {
                                val elapsed = Date().time - date.time
                                // Elapsed milliseconds are split into whole days, then hours and
                                // minutes of the leftover part. For example, 93,780,000 ms gives 1
                                // day with a remainder of 7,380,000 ms, which is 2 hours and 3
                                // minutes.
                                val days = elapsed / 86400000L
                                val dayRemainder = elapsed % 86400000L
                                val hours = dayRemainder / 3600000L
                                val minutes = (dayRemainder % 3600000L) / 60000L
                                // One day or more shows the day count plus a fixed suffix. Less
                                // than a day shows the elapsed duration, not the clock time, as
                                // hh:mm. For example, 3,900,000 ms gives "01:05".
                                if (days >= 1L) {
                                    "$days \u0631\u0648\u0632 \u067e\u06cc\u0634 "
                                } else {
                                    // Hours and minutes are zero-padded to two digits.
                                    val hourText = if (hours >= 10L) hours.toString() else "0$hours"
                                    val minuteText = if (minutes >= 10L) minutes.toString() else "0$minutes"
                                    "$hourText:$minuteText"
                                }
                            } else {
                                ""
                            }
                            // The time label uses the smallest content typography, below the
                            // message text.
                            RTLText(
                                text = timeAgo,
                                modifier = Modifier.padding(horizontal = 4.dp),
                                style = LocalTypography.current.contentVerySmall
                            )
                        }
                    }
                },
                elevation = 8.dp
            )
        }
    )
}
