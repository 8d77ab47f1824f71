package ir.dorbenor.ticketing.presentation.chat.screen

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.unit.Dp
import com.google.accompanist.swiperefresh.SwipeRefreshState

val chatScreenRefreshIndicatorLambda: (SwipeRefreshState, Dp, Composer, Int) -> Unit =
    composableLambdaInstance(-985530829, false, ChatScreenRefreshIndicator) as (SwipeRefreshState, Dp, Composer, Int) -> Unit
val chatRetryIconLambda: (RowScope, Composer, Int) -> Unit =
    composableLambdaInstance(-985537537, false, ChatScreenRefreshIcon) as (RowScope, Composer, Int) -> Unit
