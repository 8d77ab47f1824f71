/*
 * Builds the drawer content from the current UI state's drawer items and the formatted profile
 * balance. The item-pressed and increase-balance callbacks are passed straight through.
 */
package ir.dorbenor.home.presentation.screen

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import ir.dorbenor.home.domain.entity.DrawerData
import ir.dorbenor.home.presentation.viewmodel.HomeUiState
import ir.dorbenor.home.presentation.viewmodel.HomeViewModel
import ir.dorbenor.home.presentation.widget.DrawerContent

@Composable
internal fun HomeScreenDrawer(
    uiState: State<HomeUiState>,
    homeViewModel: HomeViewModel,
    onDrawerItemPressed: suspend (DrawerData) -> Unit,
    onIncreaseBalancePressed: suspend () -> Unit,
) {
        DrawerContent(
            drawerItems = uiState.value.drawerItems,
            // Placeholder while no profile is available.
            balanceAsText = homeViewModel.getFormattedBalanceOfProfile(profile = uiState.value.profile) ?: "...",
            onDrawerItemPressed = onDrawerItemPressed,
            onIncreaseBalancePressed = onIncreaseBalancePressed,
        )
}
