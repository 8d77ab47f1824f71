/*
 * Shows the support-ticket list as a right-to-left scaffold, with a new-ticket bottom sheet
 * layered over it. Its state comes from the view model's ticketUiState. A non-blank destination
 * there triggers navigation once, and then the view model is told to clear it. Back presses first
 * close an open sheet and only then leave the screen. Tapping a ticket card opens the chat route
 * with the ticket id and its title. TicketListScreen is the entry point, and the view model comes
 * from Hilt.
 */
package ir.dorbenor.ticketing.presentation.ticketList.screen

import android.annotation.SuppressLint
import android.net.Uri
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Card
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import ir.dorbenor.core.presentation.util.BackHandler
import ir.dorbenor.core.presentation.util.ConfigStatusBar
import ir.dorbenor.core.presentation.widget.button.CustomFillButton
import ir.dorbenor.core.theme.LocalColors
import ir.dorbenor.R
import ir.dorbenor.ticketing.data.model.TicketModel
import ir.dorbenor.ticketing.presentation.sheet.screen.NewTicketBottomSheet
import ir.dorbenor.ticketing.presentation.ticketList.viewModel.TicketListViewModel

@SuppressLint("UnusedMaterialScaffoldPaddingParameter")
@Composable
fun TicketListContent(
    navController: NavController,
    viewModel: TicketListViewModel = hiltViewModel(),
) {
    ConfigStatusBar(true)

    val scaffoldState = rememberScaffoldState()

    val ticketState = viewModel.ticketUiState.collectAsState()

    // The effect reruns only when destination changes. Clearing it right after navigating stops a
    // later recomposition from navigating again. When the key changes back to null or blank, the
    // guard skips the block.
    LaunchedEffect(ticketState.value.destination) {
        if (!ticketState.value.destination.isNullOrBlank()) {
            navController.navigate(ticketState.value.destination!!)
            viewModel.resetDestination()
        }
    }

    val focusManager = LocalFocusManager.current
    // Focus is cleared before either branch, so the keyboard is dismissed whether the sheet closes
    // or the screen is left.
    BackHandler {
        focusManager.clearFocus()
        if (ticketState.value.isNewTicketSheetVisible) {
            viewModel.toggleNewTicketSheetVisibility()
        } else {
            navController.navigateUp()
        }
    }

    // The title is URI-encoded so spaces or slashes cannot split the route's path segments; for
    // example "A/B" becomes "A%2FB".
    val navigateToChatScreen: (Int, String) -> Unit = { ticketId, chatTitle ->
        navController.navigate("TicketingChatScreen/$ticketId/${Uri.encode(chatTitle)}")
    }

    // derivedStateOf makes readers update only when the sheet flag flips, not on every change to
    // other ui state fields.
    val showNewTicketSheetState by remember(ticketState) {
        derivedStateOf {
            ticketState.value.isNewTicketSheetVisible
        }
    }

    // The click handler is remembered per ticket, so the same instance is reused until the
    // navigate lambda or the ticket changes.
    val chatItemBuilder: @Composable (TicketModel) -> Unit = { currentTicket ->
        TicketListItem(
            currentTicket,
            remember(navigateToChatScreen, currentTicket) {
                TicketListScreenTicketListContentChatItemBuilderClosure1x1x1(navigateToChatScreen, currentTicket)
            }
        )
    }

    // RTL is forced here for the whole screen, regardless of the device locale.
    CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Rtl) {
        // The sheet is declared after the Scaffold inside the Box, so it is drawn above the list
        // and top bar.
        Box(modifier = Modifier.fillMaxSize()) {
            Scaffold(
                modifier = Modifier.fillMaxSize(),
                scaffoldState = scaffoldState,
                topBar = { TicketListScreenTicketListContentClosure3x1x1(navController)() },
                backgroundColor = LocalColors.current.iBackgroundColorLight,
                content = { TicketListScreenTicketListContentClosure3x1x2(viewModel, chatItemBuilder)(it) }
            )
            // The post action is built from the view model and passed to the sheet alongside its
            // dismiss handler.
            val onPostButtonClick = TicketListScreenTicketListContentOnPostButtonClickClosure3x1x1(viewModel)
            NewTicketBottomSheet(
                showNewTicketSheetState,
                TicketListScreenTicketListContentClosure3x1x3(viewModel),
                onPostButtonClick
            )
        }
    }
}

@Composable
fun TicketListItem(
    ticket: TicketModel,
    onTicketClicked: (TicketModel) -> Unit
) {
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .height(160.dp)
            .padding(vertical = 8.dp)
            // click without ripple indication
            .composed {
                // Wrapping this in composed lets remember keep one interaction source per card
                // across recompositions.
                clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null,
                    onClick = TicketListScreenTicketListItemInlinedNoRippleClickableClosure1x1(onTicketClicked, ticket)
                )
            },
        elevation = 12.dp
    ) {
        CompositionLocalProvider(
            LocalLayoutDirection provides LayoutDirection.Rtl,
            content = { TicketListScreenTicketListItemClosure2x1(ticket)() }
        )
    }
}

@Composable
fun TicketListScreen(
    navController: NavController
) {
    // Omitting viewModel here makes the default hiltViewModel() supply it.
    TicketListContent(navController = navController)
}

@Composable
fun NewTicketButtonContent(
    onNewTicketClicked: () -> Unit,
    modifier: Modifier = Modifier
) {
    // The gradient fades from opaque white at the top to fully transparent at the bottom. Content
    // scrolled underneath is therefore covered near the top edge and shows through lower down.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .height(80.dp)
            .background(
                brush = Brush.verticalGradient(
                    colors = listOf(
                        LocalColors.current.iWhite,
                        LocalColors.current.iWhite.copy(alpha = 0.0f)
                    ),
                )
            )
    ) {
        // The 16dp padding insets the button inside the 80dp strip; the click is forwarded without
        // arguments.
        CustomFillButton(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp),
            onClick = { onNewTicketClicked() }
        ) {
            Text(text = stringResource(id = R.string.ticketing_new_ticket))
        }
    }
}
