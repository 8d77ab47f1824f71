/*
 * Shows the service detail screen. ServiceDetailScreen gets a Hilt-provided ServiceDetailViewModel
 * and passes it to ServiceDetailContent, along with the navigation controller and service id. That
 * composable sets up the status bar and observes the view model's uiState. It also sends system
 * back presses to navigateUp and lays out a full-size Scaffold in right-to-left direction, whose
 * top bar and body come from separate builder functions.
 */
package ir.dorbenor.carService.presentation.carServiceDetail.screen

import android.annotation.SuppressLint
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.imePadding
import androidx.compose.material.Scaffold
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.LayoutDirection
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import ir.dorbenor.carService.presentation.carServiceDetail.viewModel.ServiceDetailViewModel
import androidx.activity.compose.BackHandler
import ir.dorbenor.core.presentation.util.ConfigStatusBar

@SuppressLint("UnusedMaterialScaffoldPaddingParameter")
@Composable
fun ServiceDetailContent(
    navController: NavController,
    viewModel: ServiceDetailViewModel,
    serviceId: String?
) {
    ConfigStatusBar()

    // The State holder itself, not its current value, is handed to the body builder, so reads
    // happen wherever that builder uses it.
    val uiState = viewModel.uiState.collectAsState()
    // Remembered so scaffold state survives recomposition instead of being recreated each time.
    val scaffoldState = rememberScaffoldState()

    // Overrides system back so it pops this destination via navigateUp.
    BackHandler { navController.navigateUp() }

    // Forces right-to-left layout for the whole subtree regardless of device locale.
    CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Rtl) {
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.BottomCenter
        ) {
            // imePadding shrinks the scaffold while the soft keyboard is shown, keeping content
            // above it.
            Scaffold(
                modifier = Modifier
                    .fillMaxSize()
                    .imePadding(),
                scaffoldState = scaffoldState,
                topBar = ServiceDetailScreenServiceDetailContentClosure2x1x1(navController, viewModel),
                content = ServiceDetailScreenServiceDetailContentClosure2x1x2(uiState, this, 6)
            )
        }
    }
}

@Composable
fun ServiceDetailScreen(
    navController: NavController,
    serviceId: String?
) {
    ServiceDetailContent(
        navController = navController,
        viewModel = hiltViewModel(),
        serviceId = serviceId
    )
}
