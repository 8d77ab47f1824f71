package ir.dorbenor.home.presentation.screen

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import ir.dorbenor.home.domain.entity.DrawerData
import ir.dorbenor.home.presentation.viewmodel.HomeUiState
import ir.dorbenor.home.presentation.viewmodel.HomeViewModel
import ir.dorbenor.home.presentation.widget.DrawerContent

internal class HomeScreenDrawer(
    private val uiState: State<HomeUiState>,
    private val homeViewModel: HomeViewModel,
    private val onDrawerItemPressed: suspend (DrawerData) -> Unit,
    private val onIncreaseBalancePressed: suspend () -> Unit,
) : @Composable ColumnScope.() -> Unit {
    @Composable
    override fun invoke(scope: ColumnScope) {
        DrawerContent(
            drawerItems = uiState.value.drawerItems,
            // Placeholder while no profile is available.
            balanceAsText = homeViewModel.getFormattedBalanceOfProfile(profile = uiState.value.profile) ?: "...",
            onDrawerItemPressed = onDrawerItemPressed,
            onIncreaseBalancePressed = onIncreaseBalancePressed,
        )
    }
}
