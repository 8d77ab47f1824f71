package ir.dorbenor.home.presentation.screen

import androidx.compose.foundation.ScrollState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.navigation.NavController
import ir.dorbenor.home.presentation.viewmodel.HomeUiState
import ir.dorbenor.home.presentation.widget.HomeBottomBar

internal class HomeScreenBottomBar (
    private val navController: NavController,
    private val uiState: State<HomeUiState>,
    private val scrollState: ScrollState,
    private val checkBottomBarRemoteConstraintsForVisibility: Boolean,
    private val checkBottomBarLocalConstraintsForVisibility: State<Boolean>,
    ) : @Composable () -> Unit {
    
    @Composable
    override fun invoke() {
        HomeBottomBar(
            navController = navController,
            carsInfo = uiState.value.carsInfo,
            scrollState = scrollState,
            isVisible = checkBottomBarLocalConstraintsForVisibility.value && checkBottomBarRemoteConstraintsForVisibility,
        )
    }
}
