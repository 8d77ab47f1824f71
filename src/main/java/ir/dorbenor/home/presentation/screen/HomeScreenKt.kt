/*
 * Builds the home screen: it collects the view model's UI state with lifecycle awareness, turns
 * view-model calls into callbacks, and passes them to a right-to-left Scaffold made of a bottom
 * bar, a drawer and the main content. HandleBackButton reads the same state to decide what a back
 * press dismisses, so the sheet and dialog flags in HomeUiState drive both rendering and back
 * handling. The scaffold's drawer state is shared: opening it triggers profile and drawer-item
 * fetches, drawer actions close it first, and back closes it before any sheet. On API 33 and later
 * the notification permission is requested only while the view model's shown flag is false, and
 * its grant status is reported whenever it changes.
 */
@file:JvmName("HomeScreenKt")

package ir.dorbenor.home.presentation.screen

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.os.Build
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material.Scaffold
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.isGranted
import com.google.accompanist.permissions.rememberPermissionState
import ir.dorbenor.app.presentation.AlertModel
import ir.dorbenor.core.domain.UiState
import ir.dorbenor.core.domain.entity.car.CarMainMenuButtonItem
import androidx.activity.compose.BackHandler
import ir.dorbenor.core.presentation.util.ConfigStatusBar
import ir.dorbenor.core.presentation.util.rememberStateWithLifecycle
import ir.dorbenor.core.theme.LocalColors
import ir.dorbenor.home.domain.entity.DrawerData
import ir.dorbenor.home.presentation.model.HomeHeaderState
import ir.dorbenor.home.presentation.viewmodel.HomeUiState
import ir.dorbenor.home.presentation.viewmodel.HomeViewModel
import ir.dorbenor.home.presentation.viewmodel.storeFirstSuccessfulPaymentPassed
import ir.dorbenor.home.presentation.viewmodel.toggleAboutUsSheetVisibility
import ir.dorbenor.home.presentation.viewmodel.toggleContactUsSheetVisibility
import ir.dorbenor.home.presentation.viewmodel.toggleFeatureAvailabilityModificationSheet
import ir.dorbenor.home.presentation.viewmodel.toggleInsufficientWalletBalanceForAutoPayDialogVisibility
import ir.dorbenor.home.presentation.viewmodel.toggleProfileSheet
import ir.dorbenor.home.presentation.viewmodel.toggleVinHelperSheetVisibility
import kotlinx.coroutines.launch

/**
 * Registers a back handler whose when-branches are checked top to bottom. The drawer therefore
 * wins over every sheet, and each press dismisses only the first visible item in this order.
 * uiState is passed as a State and read inside the lambda, so each press sees the latest values
 * rather than those captured at composition.
 */
@Composable
fun HandleBackButton(
    uiState: State<HomeUiState>,
    homeViewModel: HomeViewModel,
    isDrawerOpen: Boolean,
    finishMainActivity: () -> Unit,
    closeDrawer: () -> Unit,
) {
    val focusManager = LocalFocusManager.current

    // Close the topmost open drawer, sheet or dialog; finish the activity when nothing is open.
    BackHandler {
        // Focus is dropped before anything closes, so a text field inside a sheet no longer holds
        // focus once that sheet is gone.
        focusManager.clearFocus()
        when {
            isDrawerOpen -> closeDrawer()
            uiState.value.isFeatureAvailabilityModificationSheetVisible ->
                homeViewModel.toggleFeatureAvailabilityModificationSheet()
            uiState.value.isLicenseCharacterSheetVisible ->
                homeViewModel.setCharacterLicenseSheetVisibility(false)
            uiState.value.isVinHelperImageSheetVisible -> homeViewModel.toggleVinHelperSheetVisibility()
            // isAddUpdateCarSheetVisible is a pair whose second value is the visibility flag.
            // Closing it passes null as the other argument.
            uiState.value.isAddUpdateCarSheetVisible.second ->
                homeViewModel.setAddUpdateCarSheetVisibilityTo(false, null)
            // The delete sheet's pair hands its first value back into the toggle, so the sheet is
            // closed with the same first value it was opened with.
            uiState.value.isDeleteCarSheetVisible.second ->
                homeViewModel.toggleDeleteCarSheetVisibility(uiState.value.isDeleteCarSheetVisible.first)
            uiState.value.isCarSelectionSheetVisible -> homeViewModel.toggleCarSelectionSheetVisibility()
            uiState.value.isFreewayAutoPayHintDialogVisible ->
                homeViewModel.toggleFreewayAutoPayHintDialogVisibility()
            uiState.value.isTehranAutoPayHintDialogVisible ->
                homeViewModel.toggleTehranAutoPayHintDialogVisibility()
            uiState.value.isInsufficientWalletBalanceForAutoPayDialogVisible ->
                homeViewModel.toggleInsufficientWalletBalanceForAutoPayDialogVisibility()
            uiState.value.isLogoutSheetVisible -> homeViewModel.toggleLogoutSheetVisibility()
            uiState.value.isProfileSheetVisible -> homeViewModel.toggleProfileSheet()
            uiState.value.isWalletSheetVisible -> homeViewModel.toggleWalletVisibility()
            uiState.value.isIntroductionToFriendsSheetVisible ->
                homeViewModel.toggleIntroductionToFriendsSheetVisibility()
            uiState.value.isGiftCodeSheetVisible -> homeViewModel.toggleGiftCodeSheetVisibility()
            uiState.value.isContactUsSheetVisible -> homeViewModel.toggleContactUsSheetVisibility()
            uiState.value.isAboutUsSheetVisible -> homeViewModel.toggleAboutUsSheetVisibility()
            else -> finishMainActivity()
        }
    }
}

/**
 * Hosts the whole home screen. By default, model is the Hilt-provided view model scoped to the
 * current navigation entry.
 */
@OptIn(ExperimentalPermissionsApi::class)
@SuppressLint("UnusedMaterialScaffoldPaddingParameter")
@Composable
fun HomeScreen(
    model: HomeViewModel = hiltViewModel(),
    navController: NavController,
    paymentResult: String?,
    introductionFriends: String?,
    onNavigateToScreen: (String) -> Unit,
    onNavigateToWebView: (String, String) -> Unit,
    onNavigateToBrowser: (String) -> Unit,
    goToStoreAfterPaymentPressed: () -> Unit,
) {
    ConfigStatusBar()

    // uiState stays a State object so children and the back handler can read current values
    // lazily. state is the delegated value used for this function's own reads.
    val uiState = rememberStateWithLifecycle(model.uiState)
    val state by uiState
    val context = LocalContext.current

    // POST_NOTIFICATIONS is a runtime permission only from TIRAMISU (API 33) onward. Older devices
    // skip both the request and the status report.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        val permissionState = rememberPermissionState(Manifest.permission.POST_NOTIFICATIONS)

        // Keyed on the grant status, this effect runs at first composition and again each time the
        // status flips, reporting the new value to the model.
        LaunchedEffect(permissionState.status.isGranted) {
            model.setDevicePushStateToWebEngage(permissionState.status.isGranted)

            if (!permissionState.status.isGranted && !state.isPostNotificationPermissionShown) {
                // The flag is set before the request is launched, so a re-run of the effect while
                // the system dialog is up does not ask a second time.
                model.setPostNotificationPermissionHasShown(true)
                permissionState.launchPermissionRequest()
            }
        }
    }

    val focusManager = LocalFocusManager.current
    val scaffoldState = rememberScaffoldState()
    val scrollState = rememberScrollState()
    val coroutineScope = rememberCoroutineScope()

    // drawerState.close() suspends while it animates, so it is launched in the composition-bound
    // scope and callers return at once.
    val closeDrawer: () -> Unit = {
        coroutineScope.launch {
            scaffoldState.drawerState.close()
        }
    }

    // Finishing works only when the composition's context is an Activity. Otherwise the as? cast
    // yields null and nothing happens.
    val finishMainActivity: () -> Unit = {
        (context as? Activity)?.finish()
    }

    HandleBackButton(
        uiState = uiState,
        homeViewModel = model,
        isDrawerOpen = scaffoldState.drawerState.isOpen,
        finishMainActivity = finishMainActivity,
        closeDrawer = closeDrawer,
    )

    // True only while none of the listed sheets is visible. Because of derivedStateOf, readers
    // recompose only when this boolean flips, not on every state change.
    val checkBottomBarLocalConstraintsForVisibility = remember(uiState) {
        derivedStateOf {
            !(
                    state.isLicenseCharacterSheetVisible
                            || state.isAboutUsSheetVisible
                            || state.isLogoutSheetVisible
                            || state.isCarSelectionSheetVisible
                            || state.isContactUsSheetVisible
                            || state.isProfileSheetVisible
                            || state.isWalletSheetVisible
                            || state.isGiftCodeSheetVisible
                            || state.isLicenseCharacterSheetVisible
                            || state.isVinHelperImageSheetVisible
                            || state.isIntroductionToFriendsSheetVisible
                            || state.isAddUpdateCarSheetVisible.second
                            || state.isFeatureAvailabilityModificationSheetVisible
                    )
        }
    }

    // Remote check: once bottom nav items load successfully, the bar is allowed only with more
    // than one item. While loading, on error or with null data, it defaults to true. Example: a
    // Success with one item gives false; one with three items gives true.
    val checkBottomBarRemoteConstraintsForVisibility = state
        .bottomNavItems
        .takeIf { it is UiState.Success }
        ?.value
        ?.data
        ?.run {
            size > 1
        }
        ?: true

    // The header starts expanded and is changed only by the nested scroll connection below. The
    // value survives recomposition but not configuration changes, because it uses remember rather
    // than rememberSaveable.
    var currentHeaderState by remember {
        mutableStateOf(HomeHeaderState.Expanded)
    }

    // Also calls resetCarExpandedItems on every toggle, whether the sheet is opening or closing.
    val onLicenseSelectorPressed = {
        model.toggleCarSelectionSheetVisibility()
        model.resetCarExpandedItems()
    }

    val onFreewayAutoPaySwitchToggled: (Boolean) -> Unit = { newSwitchStatus ->
        model.setCurrentCarFreewayAutoPaySwitchValue(newSwitchStatus)
    }
    val onFreewayHintButtonClicked = {
        model.toggleFreewayAutoPayHintDialogVisibility()
    }

    val onTehranAutoPaySwitchToggled: (Boolean) -> Unit = { newSwitchStatus ->
        model.setCurrentCarTehranAutoPaySwitchValue(newSwitchStatus)
    }
    val onTehranAutoPayHintButtonClicked = {
        model.toggleTehranAutoPayHintDialogVisibility()
    }
    val fetchCarsCallback: () -> Unit = {
        model.fetchCars()
    }
    // Quick items are reported with category "quick_item" and forward their attribution tracker,
    // which the FAB path below does not pass.
    val onQuickItemClicked: (CarMainMenuButtonItem) -> Unit = {
        model.onMenuItemClicked(
            itemCategory = "quick_item",
            routeType = it.routeType,
            goesTo = it.goesTo,
            navController = navController,
            title = it.title,
            attributionTracker = it.attributionTracker
        )
    }

    // Only isVisible is given, so the car argument takes its default. The back handler, by
    // contrast, passes null explicitly.
    val onAddCarPressed = {
        model.setAddUpdateCarSheetVisibilityTo(
            isVisible = true,
        )
    }

    // Focus is cleared before toggling, so tapping outside the gift code sheet also drops any text
    // input focus.
    val onGiftCodeSheetOutSidePressed = {
        focusManager.clearFocus()
        model.toggleGiftCodeSheetVisibility()
    }

    val onDismissRateStoreDialog = {
        model.setRateStoreDialogVisibility(false)
    }

    // While the rate dialog shows, this opens the store, records on a coroutine that the first
    // successful payment was handled, and hides the dialog. If the dialog is not showing, it only
    // hides it.
    val onShowRateDialogAfterFirstPayment = {
        if (state.isRateStoreDialogVisible) {
            goToStoreAfterPaymentPressed()
            coroutineScope.launch { model.storeFirstSuccessfulPaymentPassed() }
            model.setRateStoreDialogVisibility(false)
        } else {
            onDismissRateStoreDialog()
        }
    }

    // Given as a suspend lambda so the content can await it from its own coroutine.
    val onUpdateFreewayAndTehranAutoPayStatus: suspend () -> Unit = {
        model.onUpdateFreewayAndTehranAutoPayStatus()
    }

    // Expands the header when content is scrolled down and collapses it when scrolled up.
    val nestedScrollConnection = remember {
        object : NestedScrollConnection {
            override fun onPostScroll(
                consumed: Offset,
                available: Offset,
                source: NestedScrollSource
            ): Offset {
                // consumed.y is the distance the child actually scrolled in this pass. A move
                // above 10 px expands the header, and one below -10 px collapses it. The 10 px
                // margin ignores tiny movements, and the state checks avoid writing an unchanged
                // value.
                if (consumed.y > 10f && currentHeaderState != HomeHeaderState.Expanded) {
                    currentHeaderState = HomeHeaderState.Expanded
                    return Offset.Zero
                }
                if (consumed.y < -10f && currentHeaderState != HomeHeaderState.Collapsed) {
                    currentHeaderState = HomeHeaderState.Collapsed
                }
                // Offset.Zero on every path means the header never takes any scroll away from the
                // parent.
                return Offset.Zero
            }

            /**
             * Nothing is taken before the child scrolls, so the list always receives the full
             * delta first.
             */
            override fun onPreScroll(available: Offset, source: NestedScrollSource): Offset {
                return Offset.Zero
            }
        }
    }

    // mainMenus is keyed by car id. This reads the entry for the first car in carsInfo and takes
    // the FAB from that entry's value. With no car, no entry or no value, the result is null.
    val fabState = remember(uiState) {
        derivedStateOf {
            state.mainMenus.getOrDefault(
                state.carsInfo.first?.id,
                null,
            )?.value?.fab
        }
    }

    // Same lookup as fabState, but a missing entry falls back to the one under key 1001, and to
    // UiState.Empty if that is absent too. Example: if the first car's id is not a key, the 1001
    // entry is shown.
    val menu = remember(uiState) {
        derivedStateOf {
            state.mainMenus.getOrDefault(
                state.carsInfo.first?.id,
                state.mainMenus[1001] ?: UiState.Empty,
            )
        }
    }

    // Reports the click with category "fab", using the fabState value current at click time.
    val onFabClick = {
        model.onMenuItemClicked(
            itemCategory = "fab",
            routeType = fabState.value!!.routeType,
            goesTo = fabState.value!!.goesTo,
            navController = navController,
            title = fabState.value!!.title,
        )
    }

    // Remembered on scaffoldState and onNavigateToWebView, so the suspend lambda is rebuilt only
    // when either changes. The drawer close is awaited, so navigation starts after the closing
    // animation ends.
    val onIncreaseBalancePressed = remember(scaffoldState, onNavigateToWebView) {
        suspend {
            scaffoldState.drawerState.close()

            onNavigateToWebView(
                "https://app.example/user/topup?app=true",
                "شارژ کیف پول",
            )
        }
    }

    // Maps a drawer target name to a sheet toggle. Names not listed are ignored.
    val onDisplaySheet: (String) -> Unit = { key ->
        when (key) {
            "IntroductionToFriends" -> model.toggleIntroductionToFriendsSheetVisibility()
            "GiftCode" -> model.toggleGiftCodeSheetVisibility()
            "ContactUs" -> model.toggleContactUsSheetVisibility()
            "AboutUs" -> model.toggleAboutUsSheetVisibility()
            "Logout" -> model.toggleLogoutSheetVisibility()
        }
    }

    // closeDrawer only launches the close and does not wait for it, so routing by targetType runs
    // while the drawer is still animating. Target types not listed fall through with no action.
    val onDrawerItemPressed: suspend (DrawerData) -> Unit = { drawer ->
        closeDrawer()
        when (drawer.targetType) {
            "Page" -> onNavigateToScreen(drawer.targetName)
            "Sheet" -> onDisplaySheet(drawer.targetName)
            "Dialog" -> {}
            "WebView" -> onNavigateToWebView(drawer.targetName, drawer.title)
            "Browser" -> onNavigateToBrowser(drawer.targetName)
            "Toast" -> {
                // A toast item with null text shows nothing; otherwise the alert stays on screen
                // for 3500 ms.
                drawer.toastText?.let {
                    model.showAlertUseCase.invoke(
                        alertModel = AlertModel(
                            message = it,
                        ),
                        duration = 3500L,
                    )
                }
            }
        }
    }

    // Keyed on isOpen, so fetching happens on every opening. Closing re-runs the effect, but the
    // check skips the fetch.
    LaunchedEffect(scaffoldState.drawerState.isOpen) {
        if (scaffoldState.drawerState.isOpen) {
            model.fetchProfileData()
            model.fetchDrawerItems(false)
        }
    }

    // The whole scaffold is forced right-to-left whatever the device locale, which also places the
    // drawer on the right edge.
    CompositionLocalProvider(
        LocalLayoutDirection provides LayoutDirection.Rtl,
    ) {
        // The bottom bar gets both visibility checks and the scroll state shared with the content.
        // showRateDialog is read from state here, so the content recomposes when it changes.
        Scaffold(
            scaffoldState = scaffoldState,
            bottomBar = {
                HomeScreenBottomBar(
                    navController = navController,
                    uiState = uiState,
                    scrollState = scrollState,
                    checkBottomBarRemoteConstraintsForVisibility = checkBottomBarRemoteConstraintsForVisibility,
                    checkBottomBarLocalConstraintsForVisibility = checkBottomBarLocalConstraintsForVisibility,
                )
            },
            drawerGesturesEnabled = true,
            drawerElevation = 24.dp,
            backgroundColor = LocalColors.current.iBackgroundColorDark,
            drawerContent = {
                HomeScreenDrawer(
                    uiState = uiState,
                    homeViewModel = model,
                    onDrawerItemPressed = onDrawerItemPressed,
                    onIncreaseBalancePressed = onIncreaseBalancePressed,
                )
            },
            content = { paddingValues ->
                HomeScreenContent(
                    paddingValues = paddingValues,
                    uiState = uiState,
                    navController = navController,
                    homeViewModel = model,
                    onNavigateToWebView = onNavigateToWebView,
                    onQuickItemClicked = onQuickItemClicked,
                    onFabClick = onFabClick,
                    currentHeaderState = currentHeaderState,
                    menuState = menu,
                    nestedScrollConnection = nestedScrollConnection,
                    focusManager = focusManager,
                    onAddCarPressed = onAddCarPressed,
                    onUpdateFreewayAndTehranAutoPayStatus = onUpdateFreewayAndTehranAutoPayStatus,
                    onFreewayAutoPaySwitchToggled = onFreewayAutoPaySwitchToggled,
                    onFreewayHintButtonClicked = onFreewayHintButtonClicked,
                    onTehranAutoPaySwitchToggled = onTehranAutoPaySwitchToggled,
                    onTehranAutoPayHintButtonClicked = onTehranAutoPayHintButtonClicked,
                    onLicenseSelectorPressed = onLicenseSelectorPressed,
                    onGiftCodeSheetOutSidePressed = onGiftCodeSheetOutSidePressed,
                    showRateDialog = state.isRateStoreDialogVisible,
                    onShowRateDialogAfterFirstPayment = onShowRateDialogAfterFirstPayment,
                    onDismissRateStoreDialog = onDismissRateStoreDialog,
                    fabState = fabState.value,
                    scaffoldState = scaffoldState,
                    scrollState = scrollState,
                    fetchCarsCallback = fetchCarsCallback,
                )
            },
        )
    }
}
