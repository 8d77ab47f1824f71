/*
 * Top-level lambdas for the chat screen's slots, built once and reused on every recomposition
 * instead of being recreated each time.
 */
package ir.dorbenor.ticketing.presentation.chat.screen

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp
import com.google.accompanist.swiperefresh.SwipeRefreshState

/**
 * Passes SwipeRefresh's state and trigger distance straight through unchanged.
 */
val chatScreenRefreshIndicatorLambda: @Composable (SwipeRefreshState, Dp) -> Unit = { state, trigger -> ChatScreenRefreshIndicator(state, trigger) }

val chatRetryIconLambda: @Composable RowScope.() -> Unit = { ChatScreenRefreshIcon() }
