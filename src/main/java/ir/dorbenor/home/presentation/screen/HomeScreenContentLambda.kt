/*
 * Lays out the home screen inside the scaffold's padding. A column holds the header, shown once
 * feature availability has loaded, and the scrolling menu body. The fab sits at the bottom centre,
 * and every home sheet and dialog is stacked above in call order. State is read once per
 * recomposition from uiState, and sheet and dialog visibility come from its flags. Most callbacks
 * are small action objects built around homeViewModel, while the rest come in as parameters. The
 * auto-pay dialogs need loaded auto-pay information, and the rate dialog follows showRateDialog
 * rather than the state.
 */
package ir.dorbenor.home.presentation.screen

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.ScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.navigation.NavController
import ir.dorbenor.aboutUs.presentation.AboutUsSheet
import ir.dorbenor.contactUs.presentation.ContactUsSheet
import ir.dorbenor.core.domain.ApiErrorBody
import ir.dorbenor.core.domain.UiState
import ir.dorbenor.core.domain.entity.car.CarMainMenu
import ir.dorbenor.core.domain.entity.car.CarMainMenuButtonItem
import ir.dorbenor.core.domain.entity.car.CarMainMenuFab
import ir.dorbenor.core.presentation.widget.CustomDialog
import ir.dorbenor.giftCode.presentation.GiftCodeSheet
import ir.dorbenor.home.presentation.model.HomeHeaderState
import ir.dorbenor.home.presentation.viewmodel.HomeUiState
import ir.dorbenor.home.presentation.viewmodel.HomeViewModel
import ir.dorbenor.home.presentation.widget.HomeBody
import ir.dorbenor.home.presentation.widget.HomeHeader
import ir.dorbenor.home.presentation.widget.sheet.AddUpdateCarSheet
import ir.dorbenor.home.presentation.widget.sheet.CarSelectionSheet
import ir.dorbenor.home.presentation.widget.sheet.DeleteCarSheet
import ir.dorbenor.home.presentation.widget.sheet.FeatureAvailabilityModificationSheet
import ir.dorbenor.home.presentation.widget.sheet.TurnOnAutoPayDialog
import ir.dorbenor.home.presentation.widget.sheet.VinHelperImageSheet
import ir.dorbenor.introductionToFriends.presentation.IntroductionToFriendsSheet
import ir.dorbenor.logout.presentation.widget.LogoutSheet
import ir.dorbenor.wallet.presentation.sheet.WalletSheet

/**
 * The body of the home scaffold: header, server-driven main menu and fab, then the home sheets and dialogs
 * on top. Written from its caller [HomeScreenContent], the actions beside it in this package and the
 * `HomeScreen` overload in HomeScreenLambda.kt.
 */
@Composable
fun HomeScreenContentLambda(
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
    // One snapshot serves every branch below. DeleteCarSheet's two actions are instead handed the
    // State object itself.
    val state = uiState.value
    // A Box stacks its children, so each later sheet or dialog draws over the column. BottomCenter
    // anchors the fab and any child without its own alignment.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .padding(paddingValues),
        contentAlignment = Alignment.BottomCenter,
    ) {
        Column(
            modifier = Modifier.fillMaxSize(),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            val featureAvailability = state.featureAvailability
            // The smart cast yields the loaded value. While it is loading or failed, no header is
            // drawn and the body sits at the top.
            if (featureAvailability is UiState.Success) {
                // The drawer action is remembered until scaffoldState changes, and null quick
                // items are dropped before they reach onQuickItemClicked.
                HomeHeader(
                    headerState = currentHeaderState,
                    headerImageUrlAndTheme = state.headerImageUrlAndTheme,
                    onDrawerButtonClicked = remember(scaffoldState) { OpenDrawerAction(scaffoldState) },
                    featureAvailability = featureAvailability.value,
                    cityName = state.profile?.city?.name,
                    cars = state.carsInfo.second,
                    currentCar = state.carsInfo.first,
                    quickItems = menuState.value,
                    onAddCarPressed = onAddCarPressed,
                    onLicenseSelectorPressed = onLicenseSelectorPressed,
                    onFreewayAutoPaySwitchToggled = onFreewayAutoPaySwitchToggled,
                    onFreewayAutoPayHintButtonClicked = onFreewayHintButtonClicked,
                    onTehranAutoPaySwitchToggled = onTehranAutoPaySwitchToggled,
                    onTehranAutoPayHintButtonClicked = onTehranAutoPayHintButtonClicked,
                    fetchCarsCallback = fetchCarsCallback,
                    onQuickItemClicked = { item -> item?.let(onQuickItemClicked) },
                )
            }
            // Drawn whatever the feature state. Both click actions are remembered per view model
            // and nav controller, so recomposition reuses the same instances.
            HomeBody(
                nestedScrollConnection = nestedScrollConnection,
                scrollState = scrollState,
                menu = menuState.value,
                onMenuItemClicked = remember(homeViewModel, navController) { MenuItemClickAction(homeViewModel, navController) },
                onBannerClicked = remember(homeViewModel, navController) { BannerClickAction(homeViewModel, navController) },
            )
        }

        // Comes after the column, so it draws over the body.
        HomeFab(fab = fabState, onClick = onFabClick)

        val cars = state.carsInfo.second
        // The car selection sheet needs the loaded car list, so it is absent until the cars load.
        // Which car rows are expanded is read and changed through the view model.
        if (cars is UiState.Success) {
            CarSelectionSheet(
                car = state.carsInfo.first,
                cars = cars.value,
                isVisible = state.isCarSelectionSheetVisible,
                onOutsidePressed = ToggleCarSelectionSheetAction(homeViewModel),
                onCarChose = SelectCarAction(homeViewModel),
                onAddCarPressed = ShowAddCarSheetAction(homeViewModel),
                onEditCarPressed = ShowAddUpdateCarSheetForCarAction(homeViewModel),
                onDeleteCarPressed = ToggleDeleteCarSheetAction(homeViewModel),
                isItemExpanded = IsCarExpandedAction(homeViewModel),
                onItemExpand = ExpandCarSelectItem(homeViewModel),
                onItemCollapse = CollapseCarSelectItemAction(homeViewModel),
            )
        }

        // isAddUpdateCarSheetVisible pairs the form's initial value with the visibility flag.
        // featureAvailability.value goes in unchecked, so the sheet can receive null before it
        // loads.
        AddUpdateCarSheet(
            initialValue = state.isAddUpdateCarSheetVisible.first,
            isVisible = state.isAddUpdateCarSheetVisible.second,
            onOutsidePressed = ClearFocusAndCloseCarSheetAction(focusManager, homeViewModel),
            onCarUpdated = UpdateCarAction(homeViewModel),
            onCarAdded = AddCarAction(homeViewModel),
            onVinInformationButtonPressed = ToggleVinHelperSheetTapAction(homeViewModel),
            featureAvailability = state.featureAvailability.value,
            isLicenseCharacterSheetVisible = state.isLicenseCharacterSheetVisible,
            setLicenseCharacterSheetVisibility = CharacterLicenseSheetAction(homeViewModel),
            showLicenseErrorMessage = ShowErrorAction(homeViewModel),
        )

        // The VIN helper sheet has its own flag and close action in the view model.
        VinHelperImageSheet(
            isVisible = state.isVinHelperImageSheetVisible,
            onOutsidePressed = ToggleVinHelperSheetAction(homeViewModel),
        )

        // isDeleteCarSheetVisible pairs the car to delete with its flag. The license shown is null
        // when no car is held.
        DeleteCarSheet(
            isVisible = state.isDeleteCarSheetVisible.second,
            license = state.isDeleteCarSheetVisible.first?.license,
            onOutsidePressed = DeleteCarSheetVisibilityToggle(homeViewModel, uiState),
            onDeleteCar = DeleteCarAction(homeViewModel, uiState),
        )

        // Left out while the availability value is null, unlike the header, which waits for a
        // Success state.
        state.featureAvailability.value?.let { featureAvailability ->
            FeatureAvailabilityModificationSheet(
                isVisible = state.isFeatureAvailabilityModificationSheetVisible,
                onOutsidePressed = FeatureAvailabilityModificationSheetToggle(homeViewModel),
                featureAvailability = featureAvailability,
                onFeatureAvailabilityModified = FeatureAvailabilityUpdater(homeViewModel),
            )
        }

        // The wallet, gift code, friends, contact, about and logout sheets each take only a flag
        // and a close action, plus navigation where needed. Their order sets which one draws on
        // top.
        WalletSheet(
            isVisible = state.isWalletSheetVisible,
            onOutsidePressed = WalletVisibilityToggle(homeViewModel),
            navController = navController,
            onNavigateToWebView = onNavigateToWebView,
        )

        // Its close callback comes from the caller, not from a view-model action.
        GiftCodeSheet(
            isVisible = state.isGiftCodeSheetVisible,
            onOutsidePressed = onGiftCodeSheetOutSidePressed,
        )

        IntroductionToFriendsSheet(
            isVisible = state.isIntroductionToFriendsSheetVisible,
            onOutsidePressed = IntroductionToFriendsSheetToggle(homeViewModel),
        )

        ContactUsSheet(
            isVisible = state.isContactUsSheetVisible,
            onDismissRequest = ContactUsSheetToggle(homeViewModel),
        )

        AboutUsSheet(
            isVisible = state.isAboutUsSheetVisible,
            navController = navController,
            onDismissRequest = AboutUsSheetToggle(homeViewModel),
        )

        LogoutSheet(
            navController = navController,
            isVisible = state.isLogoutSheetVisible,
            onOutsidePressed = LogoutSheetVisibilityToggle(homeViewModel),
        )

        // While the auto-pay information is not Success, none of the four dialogs below shows,
        // whatever their flags say.
        val autoPayInformation = state.autoPayInformation
        if (autoPayInformation is UiState.Success) {
            // Each call builds a value that is invoked at once with (), passing the State and the
            // view model.
            if (state.isFreewayAutoPayHintDialogVisible) FreewayAutoPayHintDialogContent(uiState, homeViewModel)()
            if (state.isTehranAutoPayHintDialogVisible) TehranAutoPayHintDialogContent(uiState, homeViewModel)()
            if (state.isInsufficientWalletBalanceForAutoPayDialogVisible) InsufficientBalanceAutoPayDialog(uiState, homeViewModel)
            // The description comes from the loaded information and the switch states from the
            // snapshot. Saving runs the caller's suspend callback.
            if (state.isTurnOnAutoPayDialogVisible) {
                TurnOnAutoPayDialog(
                    description = autoPayInformation.value.autoPayNotEnabledDialog.description,
                    isFreewayAutoPayChecked = state.freewayAutoPaySwitchStatus,
                    isTehranAutoPayChecked = state.tehranAutoPaySwitchStatus,
                    onFreewayAutoPaySwitchToggled = ToggleAfterPaymentFreewayAutoPaySwitch(homeViewModel),
                    onTehranAutoPaySwitchToggled = ToggleAfterPaymentTehranAutoPaySwitch(homeViewModel),
                    onUpdateFreewayAndTehranAutoPayStatus = onUpdateFreewayAndTehranAutoPayStatus,
                    onDismissDialog = ToggleTurnOnAutoPayDialogAction(homeViewModel),
                )
            }
        }

        // Both flags are needed: the charge-wallet dialog stays closed while
        // isWalletDialogShownOnce is true, even if the trigger flag is set. Confirming runs an
        // action built from the view model and the web-view navigator.
        if (state.isChargeWalletDialogAfterEnablingAutoPayVisible && !state.isWalletDialogShownOnce) {
            CustomDialog(
                onDismiss = SetChargeWalletDialogShownAction(homeViewModel),
                onConfirm = chargeWalletNavigationAction(homeViewModel, onNavigateToWebView),
                showConfirmButton = true,
                confirmButtonText = "شارژ کیف پول",
                customContent = { ChargeWalletDialogContent() },
            )
        }

        // Controlled by the caller's showRateDialog rather than uiState, and both callbacks also
        // come from the caller.
        if (showRateDialog) {
            RateStoreDialog(
                onDismissRateStoreDialog = onDismissRateStoreDialog,
                onShowRateDialogAfterFirstPayment = onShowRateDialogAfterFirstPayment,
            )
        }
    }
}
