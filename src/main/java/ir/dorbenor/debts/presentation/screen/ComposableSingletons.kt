/*
 * Holds three composable lambdas in fields of one object, so callers can pass the same instance
 * each time instead of building a new lambda: a pull-to-refresh indicator, a fixed-height spacer
 * for lazy lists and a padded wallet icon for a row. The indicator reads LocalColors.current when
 * it composes, so its tint comes from the color provider around the call site rather than from a
 * value captured here.
 */
package ir.dorbenor.debts.presentation.screen

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredHeight
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.AccountBalanceWallet
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.google.accompanist.swiperefresh.SwipeRefreshIndicator
import com.google.accompanist.swiperefresh.SwipeRefreshState
import ir.dorbenor.core.theme.LocalColors

internal object `ComposableSingletons$DebtsScreenKt` {
    // Pull-to-refresh indicator tinted with the app's green color
    @JvmField
    var refreshIndicator: @Composable (SwipeRefreshState, Dp) -> Unit =
        { state: SwipeRefreshState, trigger: Dp ->
            SwipeRefreshIndicator(
                state = state,
                refreshTriggerDistance = trigger,
                contentColor = LocalColors.current.iGreen
            )
        }


    // Bottom spacer at the end of the debts list
    @JvmField
    var bottomSpacerItem: @Composable LazyItemScope.() -> Unit =
        {
            Spacer(modifier = Modifier
                .fillMaxWidth()
                .requiredHeight(150.dp))
        }

    // Wallet icon shown inside the fill button
    @JvmField
    var walletIcon: @Composable RowScope.() -> Unit =
        {
            Icon(
                imageVector = Icons.Outlined.AccountBalanceWallet,
                contentDescription = "wallet",
                modifier = Modifier.padding(horizontal = 8.dp))
        }
}
