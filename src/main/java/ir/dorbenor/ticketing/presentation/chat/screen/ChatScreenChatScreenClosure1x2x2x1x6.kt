/*
 * Draws the send control from newMessageState in the chat UI state. While that flag is set it
 * shows a fixed 30dp loader. Otherwise it shows a send icon tinted iBlue from LocalColors, and
 * clicking the icon posts the message through the view model.
 */
package ir.dorbenor.ticketing.presentation.chat.screen

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Send
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ir.dorbenor.core.presentation.widget.CustomLoading
import ir.dorbenor.core.theme.LocalColors
import ir.dorbenor.ticketing.presentation.chat.viewModel.ChatUiState
import ir.dorbenor.ticketing.presentation.chat.viewModel.ChatViewModel

class ChatScreenChatScreenClosure1x2x2x1x6(
    private val chatsState: State<ChatUiState>,
    private val viewModel: ChatViewModel
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // While a message is being sent, show a loader instead of the send icon
        if (chatsState.value.newMessageState) {
            CustomLoading(
                Modifier.requiredSize(30.dp),
                true
            )
            // Returning early keeps the icon from drawing next to the loader, so there is no send
            // icon to click while a send is in progress.
            return
        }

        val icon = Icons.Filled.Send
        // LocalColors.current is read during composition, so the tint follows whichever palette is
        // provided above this composable.
        val colors = LocalColors.current
        Icon(
            imageVector = icon,
            contentDescription = "",
            modifier = Modifier.clickable {
                viewModel.postMessage()
            },
            tint = colors.iBlue
        )
    }
}
