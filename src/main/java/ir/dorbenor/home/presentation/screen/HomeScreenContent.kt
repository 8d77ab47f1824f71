/*
 * Builds the home screen body by forcing a left-to-right layout direction and handing every input
 * to HomeScreenContentLambda. The home UI and the car main menu arrive as Compose State holders.
 * They come with a plain header state, an optional FAB description and a rate dialog flag. User
 * actions return to the caller through callbacks for the FAB, adding cars, license selection, the
 * freeway and Tehran auto-pay switches and hints, quick menu items, web navigation, fetching cars
 * and dismissing dialogs. The scroll objects, scaffold, navigation and focus controllers and the
 * view model pass through unchanged, so the caller owns them.
 */
package ir.dorbenor.home.presentation.screen

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material.ScaffoldState
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.LayoutDirection
import androidx.navigation.NavController
import ir.dorbenor.core.domain.ApiErrorBody
import ir.dorbenor.core.domain.UiState
import ir.dorbenor.core.domain.entity.car.CarMainMenu
import ir.dorbenor.core.domain.entity.car.CarMainMenuButtonItem
import ir.dorbenor.core.domain.entity.car.CarMainMenuFab
import ir.dorbenor.home.presentation.model.HomeHeaderState
import ir.dorbenor.home.presentation.viewmodel.HomeUiState
import ir.dorbenor.home.presentation.viewmodel.HomeViewModel

/**
 * This function holds no logic besides the layout-direction provider. A new parameter must be
 * added both to this signature and to the forwarded call below, and each caller lambda is handed
 * on exactly as given. uiState and menuState are passed as State holders rather than as their
 * current values, so reading them is left to the callee.
 */
@Composable
fun HomeScreenContent(
    onFabClick: () -> Unit,
    uiState: State<HomeUiState>,
    navController: NavController,
    onNavigateToWebView: (url: String, title: String) -> Unit,
    onGiftCodeSheetOutSidePressed: () -> Unit,
    onDismissRateStoreDialog: () -> Unit,
    onUpdateFreewayAndTehranAutoPayStatus: suspend () -> Unit,
    scaffoldState: ScaffoldState,
    onAddCarPressed: () -> Unit,
    onLicenseSelectorPressed: () -> Unit,
    onFreewayAutoPaySwitchToggled: (Boolean) -> Unit,
    onFreewayHintButtonClicked: () -> Unit,
    onTehranAutoPaySwitchToggled: (Boolean) -> Unit,
    onTehranAutoPayHintButtonClicked: () -> Unit,
    fetchCarsCallback: () -> Unit,
    onQuickItemClicked: (CarMainMenuButtonItem) -> Unit,
    nestedScrollConnection: NestedScrollConnection,
    scrollState: ScrollState,
    currentHeaderState: HomeHeaderState,
    menuState: State<UiState<CarMainMenu, ApiErrorBody>>,
    homeViewModel: HomeViewModel,
    fabState: CarMainMenuFab?,
    focusManager: FocusManager,
    onShowRateDialogAfterFirstPayment: () -> Unit,
    paddingValues: PaddingValues,
    showRateDialog: Boolean,
) {
            // The home content is laid out left-to-right regardless of the app locale
            CompositionLocalProvider(
                LocalLayoutDirection provides LayoutDirection.Ltr,
            ) {
                // Every argument is passed by name under the same name it arrives with.
                // onUpdateFreewayAndTehranAutoPayStatus stays a suspend function, so whatever runs
                // it must call it from a coroutine.
                HomeScreenContentLambda(
                    onFabClick = onFabClick,
                    uiState = uiState,
                    navController = navController,
                    onNavigateToWebView = onNavigateToWebView,
                    onGiftCodeSheetOutSidePressed = onGiftCodeSheetOutSidePressed,
                    onDismissRateStoreDialog = onDismissRateStoreDialog,
                    onUpdateFreewayAndTehranAutoPayStatus = onUpdateFreewayAndTehranAutoPayStatus,
                    scaffoldState = scaffoldState,
                    onAddCarPressed = onAddCarPressed,
                    onLicenseSelectorPressed = onLicenseSelectorPressed,
                    onFreewayAutoPaySwitchToggled = onFreewayAutoPaySwitchToggled,
                    onFreewayHintButtonClicked = onFreewayHintButtonClicked,
                    onTehranAutoPaySwitchToggled = onTehranAutoPaySwitchToggled,
                    onTehranAutoPayHintButtonClicked = onTehranAutoPayHintButtonClicked,
                    fetchCarsCallback = fetchCarsCallback,
                    onQuickItemClicked = onQuickItemClicked,
                    nestedScrollConnection = nestedScrollConnection,
                    scrollState = scrollState,
                    currentHeaderState = currentHeaderState,
                    menuState = menuState,
                    homeViewModel = homeViewModel,
                    fabState = fabState,
                    focusManager = focusManager,
                    onShowRateDialogAfterFirstPayment = onShowRateDialogAfterFirstPayment,
                    paddingValues = paddingValues,
                    showRateDialog = showRateDialog,
                )
            }
}
