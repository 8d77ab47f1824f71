/*
 * Describes everything the home screen shows as one immutable value. Each remote load (the car
 * list, header image, per-key main menus, auto-pay information, feature availability, drawer items
 * and bottom navigation items) is wrapped in a UiState that carries ApiErrorBody on failure and
 * starts as UiState.Empty. Separate Boolean flags track which sheets and dialogs are open. Because
 * it is a data class, its generated copy builds a new state by changing only the fields given.
 */
package ir.dorbenor.home.presentation.viewmodel

import ir.dorbenor.core.domain.ApiErrorBody
import ir.dorbenor.core.domain.UiState
import ir.dorbenor.core.domain.entity.FeatureAvailability
import ir.dorbenor.core.domain.entity.Profile
import ir.dorbenor.core.domain.entity.autoPayInformation.AutoPayInformation
import ir.dorbenor.core.domain.entity.car.Car
import ir.dorbenor.core.domain.entity.car.CarMainMenu
import ir.dorbenor.home.domain.entity.BottomNavItemsResponse
import ir.dorbenor.home.domain.entity.DrawerItemsResponse

/**
 * carsInfo pairs an optional Car with the load state of the whole car list.
 * isDeleteCarSheetVisible uses the same car-and-visibility pairing as the add or update sheet.
 * Every value has a default, so HomeUiState() is a usable starting state with nothing loaded and
 * every sheet hidden. Only the two auto-pay switch statuses start as true rather than false.
 */
data class HomeUiState(
    val carsInfo: Pair<Car?, UiState<List<Car>, ApiErrorBody>> = Pair(null, UiState.Empty),
    val expandedCarSelectItems: List<Int> = ArrayList(),
    val headerImageUrlAndTheme: UiState<String, ApiErrorBody> = UiState.Empty,
    val mainMenus: HashMap<Int, UiState<CarMainMenu, ApiErrorBody>> = HashMap(),
    val autoPayInformation: UiState<AutoPayInformation, ApiErrorBody> = UiState.Empty,
    val featureAvailability: UiState<FeatureAvailability, ApiErrorBody> = UiState.Empty,
    val profile: Profile? = null,

    //bottom sheets and dialogs
    val isCarSelectionSheetVisible: Boolean = false,
    val isAddUpdateCarSheetVisible: Pair<Car?, Boolean> = Pair(null, false),//bool is for visibility and car for edit car
    val isDeleteCarSheetVisible: Pair<Car?, Boolean> = Pair(null, false),
    val isFreewayAutoPayHintDialogVisible: Boolean = false,
    val isTehranAutoPayHintDialogVisible: Boolean = false,
    val isInsufficientWalletBalanceForAutoPayDialogVisible: Boolean = false,
    val userHasSeenEnableAutoPayDialog: Boolean = false,
    val isEnableAutoPayDialogVisible: Boolean = false,
    val showCitySelection: Boolean = false,
    val isLogoutSheetVisible: Boolean = false,
    val isProfileSheetVisible: Boolean = false,
    val isWalletSheetVisible: Boolean = false,
    val isIntroductionToFriendsSheetVisible: Boolean = false,
    val isGiftCodeSheetVisible: Boolean = false,
    val isContactUsSheetVisible: Boolean = false,
    val isAboutUsSheetVisible: Boolean = false,
    val isRateStoreDialogVisible: Boolean = false,
    val isFeatureAvailabilityModificationSheetVisible: Boolean = false,
    val isVinHelperImageSheetVisible: Boolean = false,
    val isTurnOnAutoPayDialogVisible: Boolean = false,
    val freewayAutoPaySwitchStatus: Boolean = true,
    val tehranAutoPaySwitchStatus: Boolean = true,
    val isLicenseCharacterSheetVisible: Boolean = false,
    val isChargeWalletDialogAfterEnablingAutoPayVisible: Boolean = false,
    val isWaitingFreewaySwitchStatus: Boolean = false,
    val isWaitingTehranSwitchStatus: Boolean = false,

    val isWalletDialogShownOnce: Boolean = false,
    val drawerItems: UiState<DrawerItemsResponse, ApiErrorBody> = UiState.Empty,
    val bottomNavItems: UiState<BottomNavItemsResponse, ApiErrorBody> = UiState.Empty,
    val isPostNotificationPermissionShown: Boolean = false
)
