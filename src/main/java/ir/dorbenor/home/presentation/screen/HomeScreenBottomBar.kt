/*
 * Renders the home bottom bar from the current cars info and scroll state, and shows it only when
 * both the remote and the local visibility checks pass.
 */
package ir.dorbenor.home.presentation.screen

import androidx.compose.foundation.ScrollState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.navigation.NavController
import ir.dorbenor.home.presentation.viewmodel.HomeUiState
import ir.dorbenor.home.presentation.widget.HomeBottomBar

@Composable
internal fun HomeScreenBottomBar (
    navController: NavController,
    uiState: State<HomeUiState>,
    scrollState: ScrollState,
    checkBottomBarRemoteConstraintsForVisibility: Boolean,
    checkBottomBarLocalConstraintsForVisibility: State<Boolean>,
    ) {
        HomeBottomBar(
            navController = navController,
            carsInfo = uiState.value.carsInfo,
            scrollState = scrollState,
            isVisible = checkBottomBarLocalConstraintsForVisibility.value && checkBottomBarRemoteConstraintsForVisibility,
        )
}
