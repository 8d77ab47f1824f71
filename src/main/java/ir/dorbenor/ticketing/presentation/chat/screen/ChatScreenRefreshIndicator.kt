/*
 * Forwards SwipeRefresh's state and trigger distance to Accompanist's SwipeRefreshIndicator,
 * setting only its content color.
 */
package ir.dorbenor.ticketing.presentation.chat.screen

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp
import com.google.accompanist.swiperefresh.SwipeRefreshIndicator
import com.google.accompanist.swiperefresh.SwipeRefreshState
import ir.dorbenor.core.theme.LocalColors

// The pull-to-refresh indicator in the app's green (was Compose-compiler output).
@Composable
fun ChatScreenRefreshIndicator(state: SwipeRefreshState, refreshTrigger: Dp) {
    // refreshTriggerDistance is how far a pull must travel before a refresh fires.
    SwipeRefreshIndicator(state = state, refreshTriggerDistance = refreshTrigger, contentColor = LocalColors.current.iGreen)
}
