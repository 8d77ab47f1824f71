/*
 * Builds the home screen by reading one HomeUiState snapshot and forwarding every user action to
 * HomeViewModel, so the screen holds no business state of its own. The only local state is the
 * header's collapsed or expanded mode, which a nested scroll connection flips as HomeBody scrolls.
 * Inside a bottom-centred Box, the header and body Column is drawn first, the FAB over it, and
 * then a stack of sheets and dialogs. Each sheet or dialog is shown or hidden by a flag in the UI
 * state, and its dismiss callback asks the view model to clear that flag, so visibility
 * round-trips through the view model. The auto-pay, rate and wallet dialogs are composed only
 * after both the car list and the auto-pay information have loaded successfully.
 */
package ir.dorbenor.home.presentation.screen

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Card
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.ScaffoldState
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.navigation.NavController
import ir.dorbenor.R
import ir.dorbenor.aboutUs.presentation.AboutUsSheet
import ir.dorbenor.contactUs.presentation.ContactUsSheet
import ir.dorbenor.core.domain.UiState
import ir.dorbenor.core.domain.entity.FeatureAvailability
import ir.dorbenor.core.domain.entity.car.Car
import ir.dorbenor.core.domain.entity.car.CarMainMenuButtonItem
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
 * The caller owns uiState, scaffoldState and the navigation callbacks. This function reads
 * uiState.value directly in many places, so any change to that State recomposes the whole screen,
 * sheets and dialogs included.
 */
@Composable
fun HomeScreen(
    uiState: State<HomeUiState>,
    homeViewModel: HomeViewModel,
    onFabClick: () -> Unit,
    navController: NavController,
    scaffoldState: ScaffoldState,
    onNavigateToWebView: (String, String) -> Unit,
    onShowRateDialogAfterFirstPayment: () -> Unit,
) {
    // Taken once per composition so the remembered callbacks below can clear the keyboard focus
    // before they open a sheet.
    val focusManager = LocalFocusManager.current
    // Two view-model flows are collected here, separately from uiState: the FAB state and the menu
    // handed to HomeBody. The header, by contrast, reads its menu from uiState.mainMenus.
    val fabState by homeViewModel.fabState.collectAsState()
    val menu by homeViewModel.carMainMenu.collectAsState()
    val scrollState = rememberScrollState()
    // The header starts expanded. Only the nested scroll connection below changes this value, so
    // the header mode depends on scroll direction alone and not on scroll position.
    var currentHeaderState by remember { mutableStateOf(HomeHeaderState.Expanded) }

    // Collapses the header while the body scrolls up and expands it again while it scrolls down
    val nestedScrollConnection = remember {
        // Remembered without keys, so one connection instance lives for the whole composition. It
        // captures the delegated currentHeaderState, and writes through it still reach the
        // remembered MutableState.
        object : NestedScrollConnection {
            override fun onPreScroll(available: Offset, source: NestedScrollSource): Offset {
                // A negative y delta means the content is being pushed upward, toward its end, so
                // the header collapses. A delta of exactly zero, as in a purely horizontal scroll,
                // leaves the state unchanged.
                if (available.y < 0) {
                    currentHeaderState = HomeHeaderState.Collapsed
                } else if (available.y > 0) {
                    currentHeaderState = HomeHeaderState.Expanded
                }
                // Returning Offset.Zero consumes none of the delta, so HomeBody still scrolls by
                // the full amount; this connection only observes the direction.
                return Offset.Zero
            }
        }
    }

    // A suspend lambda, remembered per view model so TurnOnAutoPayDialog gets the same instance on
    // each recomposition. The dialog decides when to launch it.
    val onUpdateFreewayAndTehranAutoPayStatus = remember(homeViewModel) {
        suspend { homeViewModel.updateAutoPay() }
    }
    // Focus is cleared before the sheet opens so an open keyboard does not stay over it. Passing
    // null as the car means no existing car is loaded into AddUpdateCarSheet.
    val onAddCarPressed = remember(homeViewModel, focusManager) {
        {
            focusManager.clearFocus()
            homeViewModel.showAddUpdateCarSheet(null)
        }
    }
    // Follows the same clear-focus-first order as onAddCarPressed, then sets the license plate
    // selector flag that CarSelectionSheet reads as isVisible.
    val onLicenseSelectorPressed = remember(homeViewModel, focusManager) {
        {
            focusManager.clearFocus()
            homeViewModel.showOrHideLicensePlateSelector(true)
        }
    }

    // These small lambdas are remembered against the view model so HomeHeader receives stable
    // instances and is not recomposed just because new lambda objects were created.
    val onFreewayAutoPaySwitchToggled = remember(homeViewModel) {
        { toggled: Boolean -> homeViewModel.toggleFreewayAutoPay(toggled) }
    }

    // The freeway and Tehran hint buttons share one view-model method. Each passes true only for
    // its own dialog, so at most one of the two hint dialogs is requested at a time.
    val onFreewayHintButtonClicked = remember(homeViewModel) {
        {
            homeViewModel.showFreewayOrTehranAutoPayHintDialog(
                freewayVisible = true,
                tehranVisible = false,
            )
        }
    }

    val onTehranAutoPaySwitchToggled = remember(homeViewModel) {
        { toggled: Boolean ->
            homeViewModel.toggleTehranAutoPay(toggled)
        }
    }

    val onTehranAutoPayHintButtonClicked = remember(homeViewModel) {
        {
            homeViewModel.showFreewayOrTehranAutoPayHintDialog(
                freewayVisible = false,
                tehranVisible = true,
            )
        }
    }

    // Handed to HomeHeader so the header itself can trigger a car reload, for example from its own
    // error or empty state.
    val fetchCarsCallback = remember(homeViewModel) {
        { homeViewModel.fetchCars() }
    }

    // Header quick-menu clicks are routed here straight to navigation, while HomeBody's quick-menu
    // clicks go through homeViewModel.onQuickMenuItemClicked instead. Only these four items
    // navigate; any other item falls into the empty else branch and does nothing.
    val onQuickItemClicked = remember(navController) {
        { clickedMenu: CarMainMenuButtonItem ->
            when (clickedMenu) {
                CarMainMenuButtonItem.CarRegister -> {
                    navController.navigateToCarRegister()
                }

                CarMainMenuButtonItem.Inquiry -> {
                    navController.navigateToInquiry()
                }

                CarMainMenuButtonItem.KifePool -> {
                    navController.navigateToKifePool()
                }

                CarMainMenuButtonItem.GasStationLocationRequest -> {
                    navController.navigateToGasStationRequest()
                }

                else -> {}
            }
        }
    }

    // Not wrapped in remember, so a new lambda is built on every recomposition. Both the rate
    // dialog's dismiss request and its decline button use it.
    val onDismissRateStoreDialog = { homeViewModel.setRateStoreDialogVisibility(false) }
    // Remembered so GiftCodeSheet keeps the same dismiss callback between recompositions.
    val onGiftCodeSheetOutSidePressed =
        remember(homeViewModel) { { homeViewModel.showOrHideGiftCodeSheet(false) } }

    // This Scaffold is created without the scaffoldState parameter; the drawer that onMenuPressed
    // opens belongs to the caller's scaffoldState.
    Scaffold(
        modifier = Modifier.fillMaxSize(),
    ) {
        // BottomCenter alignment places HomeFab, composed after the Column, over the bottom middle
        // of the content.
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.BottomCenter,
        ) {
            Column(
                modifier = Modifier.fillMaxSize(),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // The header needs the feature availability value, so it is skipped entirely while
                // that state is loading, empty or failed. HomeBody below is composed either way.
                if (uiState.value.featureAvailability is UiState.Success) {
                    // uiState.value is read through a State getter, so Kotlin cannot smart-cast it
                    // after the is-check. The explicit cast in updateFab depends on the Success
                    // check just above. menuState looks up the menu by the selected car's id and
                    // falls back to UiState.Empty: for example, with no selected car the key is
                    // null, and with a selected car whose id 5 has no entry the result is also
                    // Empty.
                    HomeHeader(
                        headerState = currentHeaderState,
                        headerImageUrlAndTheme = uiState.value.headerImageUrlAndTheme,
                        cityName = uiState.value.profile?.city?.name,
                        carsState = uiState.value.carsInfo.second,
                        selectedLicense = uiState.value.carsInfo.first,
                        menuState = uiState.value.mainMenus.getOrDefault(
                            uiState.value.carsInfo.first?.id,
                            UiState.Empty,
                        ),
                        updateFab = (uiState.value.featureAvailability as UiState.Success<FeatureAvailability>).value,
                        onMenuPressed = remember(scaffoldState) {
                            // Suspend form of the menu action, so HomeHeader must call it from a
                            // coroutine; drawerState.open suspends until the drawer animation
                            // finishes.
                            suspend { scaffoldState.drawerState.open() }
                        },
                        onAddCarPressed = onAddCarPressed,
                        onLicenseSelectorPressed = onLicenseSelectorPressed,
                        onFreewayAutoPaySwitchToggled = onFreewayAutoPaySwitchToggled,
                        onFreewayAutoPayHintButtonClicked = onFreewayHintButtonClicked,
                        onTehranAutoPaySwitchToggled = onTehranAutoPaySwitchToggled,
                        onTehranAutoPayHintButtonClicked = onTehranAutoPayHintButtonClicked,
                        fetchCarsCallback = fetchCarsCallback,
                        onQuickMenuItemClicked = onQuickItemClicked,
                    )
                }
                // Always composed, whatever state the header is in. It is the only place
                // nestedScrollConnection is attached, so only its scrolling can collapse or expand
                // the header.
                HomeBody(
                    nestedScrollConnection = nestedScrollConnection,
                    scrollState = scrollState,
                    menuState = menu,
                    onMainMenuItemClicked = { item: CarMainMenuButtonItem ->
                        homeViewModel.onMainMenuItemClicked(item, navController)
                    },
                    onQuickMenuItemClicked = { item: CarMainMenuButtonItem ->
                        homeViewModel.onQuickMenuItemClicked(item, navController)
                    },
                )
            }

            // Drawn after the Column inside the Box, so it sits on top of the body.
            HomeFab(fabState = fabState, onClick = onFabClick)

            // The null check guards the non-null assertion in the feature argument below. Both
            // read the same uiState snapshot during this composition.
            if (uiState.value.featureAvailability.value != null) {
                // On update, the sheet first asks the view model to update feature availability
                // and then hides itself. It does not wait for the update to finish.
                FeatureAvailabilityModificationSheet(
                    isVisible = uiState.value.isFeatureAvailabilityModificationSheetVisible,
                    onDismissRequest = {
                        homeViewModel.showOrHideFeatureAvailabilityModificationSheet(
                            false,
                        )
                    },
                    feature = uiState.value.featureAvailability.value!!,
                    updateFeathersAvailability = {
                        homeViewModel.updateFeaturesAvailability()
                        homeViewModel.showOrHideFeatureAvailabilityModificationSheet(
                            false,
                        )
                    },
                )
            }

            // The sheet needs both a loaded car list and a selected car; when either is missing it
            // is not composed at all. The cast on cars again depends on this is-check, because the
            // value cannot be smart-cast.
            if (uiState.value.carsInfo.second is UiState.Success && uiState.value.carsInfo.first != null) {
                // Add and edit both go through showAddUpdateCarSheetFromLicensePlateSelect, with
                // null for a new car and the chosen car for an edit. canMoveVehicles is fixed to
                // false here, although the move callbacks are still passed in.
                CarSelectionSheet(
                    currentSelectedLicense = uiState.value.carsInfo.first,
                    cars = (uiState.value.carsInfo.second as UiState.Success<List<Car>>).value,
                    isVisible = uiState.value.isCarSelectionSheetVisible,
                    onDismissRequest = {
                        homeViewModel.showOrHideLicensePlateSelector(
                            false,
                        )
                    },
                    onAddCarPressed = {
                        homeViewModel.showAddUpdateCarSheetFromLicensePlateSelect(
                            null,
                        )
                    },
                    onDeleteCarPressed = homeViewModel::showDeleteCarSheetFromAddUpdateSheet,
                    onLicensePlateChanged = {
                        homeViewModel.changeLicense(
                            it,
                        )
                    },
                    onEditCarPressed = { car ->
                        homeViewModel.showAddUpdateCarSheetFromLicensePlateSelect(
                            car,
                        )
                    },
                    onRemoveLicensePlate = homeViewModel::removeLicense,
                    onMoveCarToLast = homeViewModel::moveLicensePlateToLast,
                    onLicensePlateMoved = homeViewModel::onCarMoved,
                    canMoveVehicles = false,
                )
            }

            // Pair.second is the visibility flag and Pair.first is the car to edit, null for a new
            // car. Because the sheet is composed only when second is true, the isVisible it
            // receives is always true, and hiding it removes it from composition.
            if (uiState.value.isAddUpdateCarSheetVisible.second) {
                // clearFocus(true) forces focus off even if a focused field would resist, so the
                // keyboard closes with the sheet. The dismiss then calls
                // showAddUpdateCarSheet(null), the same call onAddCarPressed uses to open the
                // sheet.
                AddUpdateCarSheet(
                    carToEdit = uiState.value.isAddUpdateCarSheetVisible.first,
                    isVisible = uiState.value.isAddUpdateCarSheetVisible.second,
                    onDismissRequest = {
                        focusManager.clearFocus(true)
                        homeViewModel.showAddUpdateCarSheet(null)
                    },
                    onSubmitPressed = {
                        homeViewModel.updateCarRegister(it)
                    },
                    onDeletePressed = {
                        homeViewModel.showDeleteCarSheetFromAddUpdateSheet(it)
                    },
                    onVinHelperButtonClick = { homeViewModel.showVinHelper(true) },
                    updateFabAvailability = uiState.value.featureAvailability.value,
                    isLicenseCharacterSheetVisible = uiState.value.isLicenseCharacterSheetVisible,
                    onLicenseCharacterDismissRequest = { homeViewModel.showOrHideLicenseCharacterSheet(false) },
                    onLicenseCharacterSelected = { homeViewModel.onLicenseCharacterSelected(it) },
                )
            }

            // From here down to ContactUsSheet, the sheets are always composed and driven only by
            // their isVisible flags, unlike AboutUsSheet and the add/update sheet, which are
            // composed only while visible.
            VinHelperImageSheet(
                isVisible = uiState.value.isVinHelperImageSheetVisible,
                onDismissRequest = { homeViewModel.showVinHelper(false) },
            )

            // isDeleteCarSheetVisible pairs the car to delete with a visibility flag. Dismiss
            // sends the same car back with false, and delete is requested only when a car is
            // present, so a null car makes the delete button do nothing.
            DeleteCarSheet(
                isVisible = uiState.value.isDeleteCarSheetVisible.second,
                licenseToDelete = uiState.value.isDeleteCarSheetVisible.first?.license,
                onDismissRequest = {
                    homeViewModel.showDeleteCarSheet(uiState.value.isDeleteCarSheetVisible.first, false)
                },
                onDeletePressed = {
                    uiState.value.isDeleteCarSheetVisible.first?.let { homeViewModel.deleteCar(it) }
                },
            )

            // The trailing lambda is LogoutSheet's last parameter and only tells the view model to
            // hide the sheet. navController is passed in so the sheet can navigate by itself.
            LogoutSheet(
                navController = navController,
                isVisible = uiState.value.isLogoutSheetVisible,
            ) {
                homeViewModel.showLogoutSheet(
                    false,
                )
            }

            // Receives both the app's NavController and the web-view callback, so the wallet sheet
            // can open other screens or pages without going through this screen.
            WalletSheet(
                isVisible = uiState.value.isWalletSheetVisible,
                onDismissRequest = { homeViewModel.showWalletSheet(false) },
                externalNavController = navController,
                onNavigateToWebView = onNavigateToWebView,
            )

            IntroductionToFriendsSheet(
                isVisible = uiState.value.isIntroductionToFriendsSheetVisible,
                onDismissRequest = { homeViewModel.showIntroductionToFriendsSheet(false) },
            )

            GiftCodeSheet(
                isVisible = uiState.value.isGiftCodeSheetVisible,
                onDismissRequest = onGiftCodeSheetOutSidePressed,
            )

            ContactUsSheet(
                isVisible = uiState.value.isContactUsSheetVisible,
                onDismissRequest = { homeViewModel.showContackUsSheet(false) },
            )

            // Composed only while visible, so its internal state is dropped every time it closes.
            // The sheets above keep theirs across open and close.
            if (uiState.value.isAboutUsSheetVisible) {
                AboutUsSheet(
                    isVisible = uiState.value.isAboutUsSheetVisible,
                    navController = navController,
                    onDismissRequest = { homeViewModel.showAboutUsSheet(false) },
                )
            }

            // Every dialog below needs a loaded car list and loaded auto-pay information. If
            // either is loading, empty or failed, none of these dialogs can appear, even if its
            // own flag is set.
            if (uiState.value.carsInfo.second is UiState.Success && uiState.value.autoPayInformation is UiState.Success) {
                // Both hint dialogs dismiss by setting both flags to false, so closing either one
                // clears both.
                if (uiState.value.isFreewayAutoPayHintDialogVisible) {
                    Dialog(
                        onDismissRequest = {
                            homeViewModel.showFreewayOrTehranAutoPayHintDialog(
                                freewayVisible = false,
                                tehranVisible = false,
                            )
                        },
                    ) {
                        Card(
                            shape = RoundedCornerShape(8.dp),
                        ) {
                            Column {
                                // contentDescription is null, so accessibility services skip the
                                // image. FillWidth scales it to the card width and keeps its
                                // aspect ratio.
                                Image(
                                    modifier = Modifier.fillMaxWidth(),
                                    painter = painterResource(R.drawable.ic_freeway_autopay),
                                    contentDescription = null,
                                    contentScale = ContentScale.FillWidth,
                                )
                                Column(
                                    modifier = Modifier.padding(8.dp),
                                    verticalArrangement = Arrangement.spacedBy(8.dp),
                                ) {
                                    Text(
                                        modifier = Modifier.fillMaxWidth(),
                                        text = stringResource(R.string.freeway_payment_information),
                                        style = MaterialTheme.typography.subtitle1,
                                        textAlign = TextAlign.Center,
                                    )
                                    // Shows the freeway status on the first line and the Tehran
                                    // status on the second, each through its string form. The
                                    // Tehran hint dialog below repeats this same text.
                                    Text(
                                        modifier = Modifier.fillMaxWidth(),
                                        text = "${uiState.value.freewayAutoPaySwitchStatus}\n${uiState.value.tehranAutoPaySwitchStatus}",
                                        style = MaterialTheme.typography.body2,
                                        textAlign = TextAlign.Center,
                                    )
                                }
                            }
                        }
                    }
                }

                // Built the same way as the freeway dialog, with only the image and title
                // resources changed; a layout change to one should usually be made in both.
                if (uiState.value.isTehranAutoPayHintDialogVisible) {
                    Dialog(
                        onDismissRequest = {
                            homeViewModel.showFreewayOrTehranAutoPayHintDialog(
                                freewayVisible = false,
                                tehranVisible = false,
                            )
                        },
                    ) {
                        Card(
                            shape = RoundedCornerShape(8.dp),
                        ) {
                            Column {
                                Image(
                                    modifier = Modifier.fillMaxWidth(),
                                    painter = painterResource(R.drawable.ic_tehran_autopay),
                                    contentDescription = null,
                                    contentScale = ContentScale.FillWidth,
                                )
                                Column(
                                    modifier = Modifier.padding(8.dp),
                                    verticalArrangement = Arrangement.spacedBy(8.dp),
                                ) {
                                    Text(
                                        modifier = Modifier.fillMaxWidth(),
                                        text = stringResource(R.string.tehran_payment_automation),
                                        style = MaterialTheme.typography.subtitle1,
                                        textAlign = TextAlign.Center,
                                    )
                                    Text(
                                        modifier = Modifier.fillMaxWidth(),
                                        text = "${uiState.value.freewayAutoPaySwitchStatus}\n${uiState.value.tehranAutoPaySwitchStatus}",
                                        style = MaterialTheme.typography.body2,
                                        textAlign = TextAlign.Center,
                                    )
                                }
                            }
                        }
                    }
                }

                // An information dialog with no buttons. It closes only through its dismiss
                // request, which clears the view model flag.
                if (uiState.value.isInsufficientWalletBalanceForAutoPayDialogVisible) {
                    Dialog(
                        onDismissRequest = {
                            homeViewModel.showOrHideInsufficientWalletBalanceDialogForAutoPay(
                                false,
                            )
                        },
                        content = {
                            Card(
                                backgroundColor = MaterialTheme.colors.surface,
                                shape = MaterialTheme.shapes.medium,
                            ) {
                                // The two padding modifiers add up: 16 dp vertical plus 8 dp on
                                // every side gives 24 dp at the top and bottom and 8 dp at the
                                // sides.
                                Column(
                                    modifier = Modifier
                                        .padding(vertical = 16.dp)
                                        .padding(8.dp),
                                ) {
                                    Text(
                                        text = stringResource(R.string.insufficient_wallet_balance_for_freeway_payment_proceeding_notice),
                                        style = MaterialTheme.typography.body1,
                                        textAlign = TextAlign.Center,
                                    )
                                    Spacer(modifier = Modifier.height(16.dp))
                                    Text(
                                        text = stringResource(R.string.increase_wallet_balance_after_this_page_for_autopay_to_activate),
                                        style = MaterialTheme.typography.body1,
                                        textAlign = TextAlign.Center,
                                    )
                                }
                            }
                        },
                    )
                }

                // Both the dialog's dismiss request and the decline button use
                // onDismissRateStoreDialog, so either one clears the same flag.
                if (uiState.value.isRateStoreDialogVisible) {
                    Dialog(
                        onDismissRequest = onDismissRateStoreDialog,
                    ) {
                        Card(
                            shape = RoundedCornerShape(8.dp),
                        ) {
                            Column {
                                Image(
                                    modifier = Modifier.fillMaxWidth(),
                                    painter = painterResource(R.drawable.ic_rate_us),
                                    contentDescription = null,
                                    contentScale = ContentScale.FillWidth,
                                )
                                Column(
                                    modifier = Modifier.padding(8.dp),
                                    verticalArrangement = Arrangement.spacedBy(8.dp),
                                ) {
                                    Text(
                                        modifier = Modifier.fillMaxWidth(),
                                        text = stringResource(R.string.satisfied_with_dorbenor_service),
                                        style = MaterialTheme.typography.subtitle1,
                                        textAlign = TextAlign.Center,
                                    )
                                    Text(
                                        modifier = Modifier.fillMaxWidth(),
                                        text = stringResource(R.string.please_rate_the_app_in_sheypoor_shop),
                                        style = MaterialTheme.typography.body2,
                                        textAlign = TextAlign.Center,
                                    )
                                    Spacer(modifier = Modifier.height(8.dp))
                                    // The rate action goes to the caller's callback. This screen
                                    // does not clear isRateStoreDialogVisible here, so the
                                    // callback or the view model must hide the dialog.
                                    Button(
                                        modifier = Modifier.fillMaxWidth(),
                                        onClick = onShowRateDialogAfterFirstPayment,
                                        colors = ButtonDefaults.buttonColors(
                                            backgroundColor = MaterialTheme.colors.primary,
                                        ),
                                        shape = MaterialTheme.shapes.large,
                                    ) {
                                        Text(
                                            text = stringResource(R.string.rate_business),
                                            color = MaterialTheme.colors.onPrimary,
                                        )
                                    }
                                    Spacer(modifier = Modifier.height(8.dp))
                                    // Transparent background and zero elevation make this a
                                    // secondary, text-like button under the primary rate button.
                                    Button(
                                        modifier = Modifier.fillMaxWidth(),
                                        onClick = onDismissRateStoreDialog,
                                        elevation = ButtonDefaults.elevation(0.dp),
                                        colors = ButtonDefaults.buttonColors(
                                            backgroundColor = Color.Transparent,
                                        ),
                                        shape = MaterialTheme.shapes.large,
                                    ) {
                                        Text(
                                            text = stringResource(R.string.no_thanks),
                                            color = MaterialTheme.colors.onSurface,
                                        )
                                    }
                                    Spacer(modifier = Modifier.height(8.dp))
                                }
                            }
                        }
                    }
                }

                // The switch toggles update the view model right away. turnOnAutoPays is the
                // remembered suspend lambda that calls updateAutoPay, and the dialog decides when
                // to launch it.
                if (uiState.value.isTurnOnAutoPayDialogVisible) {
                    TurnOnAutoPayDialog(
                        freewayAutoPaySwitchStatus = uiState.value.freewayAutoPaySwitchStatus,
                        tehranAutoPaySwitchStatus = uiState.value.tehranAutoPaySwitchStatus,
                        onFreewayAutoPaySwitchToggled = { isChecked: Boolean ->
                            homeViewModel.toggleFreewayAutoPay(
                                isChecked,
                            )
                        },
                        onTehranAutoPaySwitchToggled = { isChecked: Boolean ->
                            homeViewModel.toggleTehranAutoPay(
                                isChecked,
                            )
                        },
                        turnOnAutoPays = onUpdateFreewayAndTehranAutoPayStatus,
                        onDismissDialog = { homeViewModel.showTurnOnAutoPayQuestionDialog(false) },
                    )
                }

                // Shown only while its flag is set and isWalletDialogShownOnce is false. Once that
                // second flag becomes true, the dialog stays hidden even if the visibility flag is
                // set again.
                if (uiState.value.isChargeWalletDialogAfterEnablingAutoPayVisible && !uiState.value.isWalletDialogShownOnce) {
                    // The roles here are swapped from what the names suggest: confirm only closes
                    // the dialog, while the dismiss button closes it and also starts the wallet
                    // charge through chargeWallet with the web-view callback. There is no close
                    // icon, but the dialog can still be cancelled.
                    CustomDialog(
                        onConfirmButtonClick = {
                            homeViewModel.showChargeWalletDialogAfterEnablingAutoPay(false)
                        },
                        onDismissButtonClick = {
                            homeViewModel.showChargeWalletDialogAfterEnablingAutoPay(false)
                            homeViewModel.chargeWallet(onNavigateToWebView)
                        },
                        showCloseButton = false,
                        showDismissButton = true,
                        dismissButtonText = "\u0634\u0627\u0631\u0698 \u06a9\u06cc\u0641 \u067e\u0648\u0644",
                        isCancellable = true,
                        isLoading = false,
                    ) {
                        Text(
                            text = stringResource(id = R.string.autoPay_eanbleness_status_alert_for_charge_wallet),
                        )
                    }
                }
            }
        }
    }
}
