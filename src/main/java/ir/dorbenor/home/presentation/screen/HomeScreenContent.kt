package ir.dorbenor.home.presentation.screen

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material.ScaffoldState
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.focus.FocusManager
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

class HomeScreenContent(
    private val onFabClick: () -> Unit,
    private val uiState: State<HomeUiState>,
    private val navController: NavController,
    private val onNavigateToWebView: (url: String, title: String) -> Unit,
    private val dirty: Int,
    private val onGiftCodeSheetOutSidePressed: () -> Unit,
    private val onDismissRateStoreDialog: () -> Unit,
    private val onUpdateFreewayAndTehranAutoPayStatus: suspend () -> Unit,
    private val scaffoldState: ScaffoldState,
    private val onAddCarPressed: () -> Unit,
    private val onLicenseSelectorPressed: () -> Unit,
    private val onFreewayAutoPaySwitchToggled: (Boolean) -> Unit,
    private val onFreewayHintButtonClicked: () -> Unit,
    private val onTehranAutoPaySwitchToggled: (Boolean) -> Unit,
    private val onTehranAutoPayHintButtonClicked: () -> Unit,
    private val fetchCarsCallback: () -> Unit,
    private val onQuickItemClicked: (CarMainMenuButtonItem) -> Unit,
    private val nestedScrollConnection: HomeScreenNestedScrollConnection,
    private val scrollState: ScrollState,
    private val currentHeaderState: MutableState<HomeHeaderState>,
    private val menuState: State<UiState<CarMainMenu, ApiErrorBody>>,
    private val homeViewModel: HomeViewModel,
    private val fabState: State<CarMainMenuFab>,
    private val focusManager: FocusManager,
    private val onShowRateDialogAfterFirstPayment: () -> Unit,
) :
        Function3<PaddingValues, Composer, Int, Unit> {

    override fun invoke(scaffoldPadding: PaddingValues, composer: Composer, changed: Int) {
        if (changed and 0x51 xor 0x10 != 0 || !composer.skipping) {
            // The home content is laid out left-to-right regardless of the app locale
            CompositionLocalProvider(
                LocalLayoutDirection provides LayoutDirection.Ltr,
            ) {
                HomeScreenContentLambda(
                    onFabClick = onFabClick,
                    uiState = uiState,
                    navController = navController,
                    onNavigateToWebView = onNavigateToWebView,
                    dirty = dirty,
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
                ).invoke(composer, 0)
            }
        } else {
            composer.skipToGroupEnd()
        }
    }

}
