/*
 * Drives the home screen through one MutableStateFlow of HomeUiState, which every method reads and
 * replaces with an edited copy rather than changing in place. The init block starts the fetches
 * and the long-running observers in separate coroutines, reads two navigation arguments and logs
 * the app opening. Main menus are cached in a map keyed by car id, with 1001 for the no-car menu,
 * and doOnEachChangeInCarsInfoFlow chooses which of these to fill. Much of the work is handed to
 * closure, observer and block classes built with this instance, and car add, update and delete go
 * through carRepository with success and failure callbacks.
 */
package ir.dorbenor.home.presentation.viewmodel

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import androidx.navigation.NavController
import ir.dorbenor.app.domain.repository.WebEngageRepository
import ir.dorbenor.app.presentation.AlertModel
import ir.dorbenor.app.presentation.encodeUrlAndNavigateToWebView
import ir.dorbenor.core.domain.ApiErrorBody
import ir.dorbenor.core.domain.DataResult
import ir.dorbenor.core.domain.DataResultMapper
import ir.dorbenor.core.domain.UiState
import ir.dorbenor.core.domain.entity.car.AttributionTracker
import ir.dorbenor.core.domain.entity.FeatureAvailability
import ir.dorbenor.core.domain.entity.Profile
import ir.dorbenor.core.domain.entity.car.Car
import ir.dorbenor.core.domain.entity.car.CarMainMenu
import ir.dorbenor.core.domain.entity.car.CarMainMenuRouteType
import ir.dorbenor.core.domain.repository.AppRepository
import ir.dorbenor.core.domain.repository.AutoLoginRepository
import ir.dorbenor.core.domain.repository.CachedLinkRepository
import ir.dorbenor.core.domain.repository.CarRepository
import ir.dorbenor.core.domain.repository.PreviousInquiryRepository
import ir.dorbenor.core.domain.repository.ProfileRepository
import ir.dorbenor.core.domain.usecase.ShowAlertUseCase
import ir.dorbenor.core.presentation.util.LicenseUtil
import ir.dorbenor.home.domain.repository.AutoPayRepository
import ir.dorbenor.home.domain.repository.HomeRepository
import ir.dorbenor.home.domain.repository.RateAppRepository
import ir.dorbenor.service.analytics.AnalyticsServiceWrapper
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import java.util.concurrent.atomic.AtomicReference
import javax.inject.Inject

/**
 * Most dependencies are internal rather than private, so the helper classes that receive this
 * instance can reach them from within the module.
 */
@HiltViewModel
class HomeViewModel @Inject constructor(
    internal val homeRepository: HomeRepository,
    internal val carRepository: CarRepository,
    internal val appRepository: AppRepository,
    internal val autoPayRepository: AutoPayRepository,
    internal val profileRepository: ProfileRepository,
    internal val rateAppRepository: RateAppRepository,
    private val dataResultMapper: DataResultMapper,
    internal val showAlertUseCase: ShowAlertUseCase,
    internal val analyticsService: AnalyticsServiceWrapper,
    private val savedStateHandle: SavedStateHandle,
    internal val webEngageRepository: WebEngageRepository,
    previousInquiryRepository: PreviousInquiryRepository,
    internal val cachedLinkRepository: CachedLinkRepository,
    autoLoginRepository: AutoLoginRepository,
    internal val ioDispatcher: CoroutineDispatcher
) : ViewModel() {
    /**
     * Seeded from the value featureAvailabilityFlow already holds, so the first state carries
     * feature availability before fetchFeatureAvailability returns.
     */
    var uiState = MutableStateFlow(
        HomeUiState(
            featureAvailability = with(dataResultMapper) {
                appRepository.featureAvailabilityFlow.value.mapToUiState()
            }
        )
    )
    internal var fetchProfileJob: Job? = null

    /**
     * Shared failure callback: addCar and deleteCar pass it directly, and updateCar wraps it in
     * HomeViewModelUpdateCarClosure4.
     */
    private val onCarCrudOperationFailed: (apiError: ApiErrorBody) -> Unit = { apiError ->
        showAlertUseCase.apiErrorAlert(errorBody = apiError)
    }

    init {

        // fetchCars and the other fetch methods launch their own coroutine, so these outer
        // launches finish almost at once; starting them in this order does not make them complete
        // in this order.
        viewModelScope.launch { fetchCars() }
        viewModelScope.launch { fetchFeatureAvailability() }
        viewModelScope.launch { fetchProfileData() }
        // observeProfileData uses collectLatest on a flow that keeps emitting, so it does not
        // return; each observer therefore needs its own coroutine, or the ones after it would
        // never start.
        viewModelScope.launch { observeCarsInfo() }
        viewModelScope.launch { observeFeatureAvailability() }
        viewModelScope.launch { observeProfileData() }
        viewModelScope.launch { observeHeaderImage() }
        // Runs once for each view model instance.
        analyticsService.logUserAppOpening()

        // callers navigate with the route's own "{name}" placeholders, which Navigation 2.8 hands on as values
        val paymentResult = savedStateHandle.get<String>("paymentResult")?.takeUnless { it == "{paymentResult}" }
        // Example: a missing argument gives null and a literal "{paymentResult}" also becomes
        // null, so both are skipped, as is an empty string; "ok" is handed to
        // handlePaymentDeepLink.
        if (!paymentResult.isNullOrEmpty()) {
            viewModelScope.launch { handlePaymentDeepLink(paymentResult) }
        }
        val introductionFriends = savedStateHandle.get<String>("introductionFriends")?.takeUnless { it == "{introductionFriends}" }
        // Unlike paymentResult, a blank value such as "  " is also ignored here. A toggle is used,
        // so the sheet ends up in the opposite of its initial HomeUiState value.
        if (introductionFriends.isNullOrBlank().not()) {
            toggleIntroductionToFriendsSheetVisibility()
        }
        viewModelScope.launch {
            onObserveDirectDebitAutoLoginLink()
        }
        // forceUpdate is true on this first load.
        viewModelScope.launch { fetchDrawerItems(forceUpdate = true) }
        viewModelScope.launch { onObserveDrawerItems() }
        viewModelScope.launch { fetchBottomNavItems() }
        // The closure object serves as the coroutine block itself.
        viewModelScope.launch(block = HomeViewModelCheckPostNotificationHasShownClosure(this))
    }

    /**
     * pair.first is the current car and pair.second is the result for the car list. Example: a car
     * plus Success fetches that car's menu; no car fetches the default menu whatever the result; a
     * car with any non-Success or null result does nothing.
     */
    internal suspend fun doOnEachChangeInCarsInfoFlow(pair: Pair<Car?, DataResult<List<Car>>?>) {
        val hasCar = pair.first != null
        val hasSuccess = pair.second is DataResult.Success<List<Car>>
        if (hasCar && hasSuccess) {
            prepareFetchingMainMenuForNewCurrentCar(pair)
        }
        if (!hasCar) {
            analyticsService.logHomeViewWithoutLicense()
            prepareFetchingDefaultMainMenu()
        }
    }

    /**
     * The map entry is set to Loading first. On Error the entry keeps that Loading value and only
     * an alert is shown. updateMainMenuMapItem changes only keys that already exist, so callers
     * must create the key first.
     */
    suspend fun fetchCarMainMenu(carId: Int?) {
        // 1001 is the map key of the default menu used when there is no car
        val mapKey = carId ?: 1001
        updateMainMenuMapItem(mapKey, newValue = UiState.Loading)
        val mainMenuResult = if (carId != null) {
            carRepository.fetchMainMenu(carId)
        } else {
            carRepository.fetchDefaultMainMenu()
        }
        when (mainMenuResult) {
            is DataResult.Success -> {
                updateMainMenuMapItem(mapKey, newValue = with(dataResultMapper) { mainMenuResult.mapToUiState() })
            }

            is DataResult.Error -> {

                // The alert's action handler is built from this instance and the same carId. The
                // duration is the largest Long value.
                showAlertUseCase.apiErrorAlert(
                    errorBody = mainMenuResult.errorBody,
                    actionTitle = "تلاش دوباره",
                    onAction = HomeViewModelFetchCarMainMenuClosure2(this, carId),
                    duration = Long.MAX_VALUE
                )
            }
        }
    }

    /**
     * A null id is ignored. The map is copied into a new HashMap, so the state emitted before
     * keeps its own map. An existing entry would be reset to Empty, which is why callers check
     * containsKey first.
     */
    suspend fun initializeNewItemToMainMenuMap(carId: Int?) {
        if (carId != null) {
            val newMap = HashMap(uiState.value.mainMenus)
            newMap[carId] = UiState.Empty
            uiState.emit(uiState.value.copy(mainMenus = newMap))
        }
    }

    /**
     * Logs the view, optionally sends a tracking event on ioDispatcher, then navigates according
     * to routeType. Navigation runs on the calling thread without waiting for the tracking
     * coroutine.
     */
    fun onMenuItemClicked(
        itemCategory: String,
        routeType: CarMainMenuRouteType,
        goesTo: String,
        navController: NavController,
        title: String? = null,
        attributionTracker: AttributionTracker? = null
    ) {
        analyticsService.logViewItem(goesTo, itemCategory)
        if (attributionTracker != null) {
            viewModelScope.launch(ioDispatcher) {

                val eventName = attributionTracker.eventName
                val eventData = mutableMapOf<String, String>()
                // Quote characters are removed from keys and values, and a null value becomes "".
                // Example: "\"src\"" mapped to null is stored as src mapped to "".
                attributionTracker.eventData?.forEach {
                    eventData[it.key.replace("\"", "")] =
                        it.value?.replace("\"", "") ?: ""
                }
                val env = "production"
                if (env != "staging")
                    webEngageRepository.trackEvent(eventName, eventData)
            }
        }
        when (routeType) {
            CarMainMenuRouteType.Activity -> {
                navController.navigate(goesTo)
            }

            CarMainMenuRouteType.WebView ->
                encodeUrlAndNavigateToWebView(goesTo, navController, title)

            CarMainMenuRouteType.Fragment -> {
                // Only these two destinations are navigated to; any other Fragment route does
                // nothing.
                if (goesTo == "Debts" || goesTo == "PolicePenalty") navController.navigate(goesTo)
            }

            CarMainMenuRouteType.Sheet -> {
                // Opens the add/update sheet with no car attached.
                setAddUpdateCarSheetVisibilityTo(true, null)
            }

            else -> {}
        }
    }

    /**
     * The pair holds the car with the visibility flag, so the sheet can be opened with a car or
     * with none.
     */
    fun setAddUpdateCarSheetVisibilityTo(isVisible: Boolean, car: Car? = null) {
        viewModelScope.launch {
            uiState.emit(
                uiState.value.copy(
                    isAddUpdateCarSheetVisible = uiState.value.isAddUpdateCarSheetVisible.copy(
                        first = car,
                        second = isVisible
                    )
                )
            )
        }
    }

    /**
     * Each toggle reads uiState.value inside the coroutine, so the flip is based on whatever the
     * previous emission left.
     */
    fun toggleCarSelectionSheetVisibility() {
        viewModelScope.launch {
            uiState.emit(uiState.value.copy(isCarSelectionSheetVisible = !uiState.value.isCarSelectionSheetVisible))
        }
    }

    fun toggleFreewayAutoPayHintDialogVisibility() {
        viewModelScope.launch {
            uiState.emit(
                uiState.value.copy(
                    isFreewayAutoPayHintDialogVisible = !uiState.value.isFreewayAutoPayHintDialogVisible
                )
            )
        }
    }

    fun toggleTehranAutoPayHintDialogVisibility() {
        viewModelScope.launch {
            uiState.emit(
                uiState.value.copy(
                    isTehranAutoPayHintDialogVisible = !uiState.value.isTehranAutoPayHintDialogVisible
                )
            )
        }
    }

    /**
     * Creates the 1001 key if it is missing so the updates in fetchCarMainMenu are not dropped.
     * Unlike the per-car path, there is no Success check, so the default menu is fetched again on
     * every call.
     */
    suspend fun prepareFetchingDefaultMainMenu() {
        if (!uiState.value.mainMenus.containsKey(1001)) initializeNewItemToMainMenuMap(1001)
        fetchCarMainMenu(null)
    }

    /**
     * Precondition: pair.second is a Success, or the cast throws; doOnEachChangeInCarsInfoFlow
     * checks this before calling. Example: two cars with both autopay flags false launch the hint
     * dialog if the user has not seen it; one car with freeway autopay on suppresses it.
     */
    suspend fun prepareFetchingMainMenuForNewCurrentCar(pair: Pair<Car?, DataResult<List<Car>>?>) {
        val carsFlow = (pair.second as DataResult.Success<List<Car>>).value
        if (!uiState.value.userHasSeenEnableAutoPayDialog && !carsFlow.isNullOrEmpty()) {
            val hasAutoPay = carsFlow.any { car ->
                car.automaticFreewayPayment || car.automaticTehranPayment
            }
            if (!hasAutoPay)
                viewModelScope.launch { showEnableAutoPayHintDialogIfNeeded() }
        }

        val currentCar = pair.first

        if (!uiState.value.mainMenus.containsKey(currentCar?.id))
            initializeNewItemToMainMenuMap(currentCar?.id)

        // A menu already loaded for this car is reused without a fetch. Returning on a null id
        // also lets the next line use currentCar.id.
        if (uiState.value.mainMenus[currentCar?.id] is UiState.Success || currentCar?.id == null) return
        fetchCarMainMenu(currentCar.id)
    }

    /**
     * Unlike the toggles, the new state is built before launching, so a change made between this
     * call and the coroutine running would be overwritten.
     */
    fun setChargeWalletDialogVisibility(IsVisible: Boolean) {
        val newState = uiState.value.copy(
            isChargeWalletDialogAfterEnablingAutoPayVisible = IsVisible
        )
        viewModelScope.launch {
            uiState.emit(newState)
        }
    }

    fun setIsShownChargeWalletDialog(IsVisible: Boolean) {
        val newState = uiState.value.copy(
            isWalletDialogShownOnce = IsVisible
        )
        viewModelScope.launch {
            uiState.emit(newState)
        }
    }
    fun toggleLogoutSheetVisibility() {
        viewModelScope.launch {
            uiState.emit(uiState.value.copy(isLogoutSheetVisible = !uiState.value.isLogoutSheetVisible))
        }
    }

    fun toggleIntroductionToFriendsSheetVisibility() {
        viewModelScope.launch {
            uiState.emit(
                uiState.value.copy(
                    isIntroductionToFriendsSheetVisible = !uiState.value.isIntroductionToFriendsSheetVisible
                )
            )
        }
    }

    /**
     * Sets the flag to the given value instead of flipping it.
     */
    fun setRateStoreDialogVisibility(isVisible: Boolean) {
        viewModelScope.launch {

            uiState.emit(
                uiState.value.copy(
                    isRateStoreDialogVisible = isVisible
                )
            )

            delay(500)
        }

    }

    fun toggleGiftCodeSheetVisibility() {
        viewModelScope.launch {
            uiState.emit(uiState.value.copy(isGiftCodeSheetVisible = !uiState.value.isGiftCodeSheetVisible))
        }
    }

    fun toggleWalletVisibility() {
        viewModelScope.launch {
            uiState.emit(uiState.value.copy(isWalletSheetVisible = !uiState.value.isWalletSheetVisible))
        }
    }

    /**
     * The car is always replaced while the flag flips, so a closing call with null also clears the
     * stored car.
     */
    fun toggleDeleteCarSheetVisibility(car: Car?) {
        viewModelScope.launch {
            uiState.emit(
                uiState.value.copy(
                    isDeleteCarSheetVisible = uiState.value.isDeleteCarSheetVisible.copy(
                        first = car,
                        second = !uiState.value.isDeleteCarSheetVisible.second
                    )
                )
            )
        }
    }

    fun toggleTurnOnAutoPayDialog() {
        val newState = uiState.value.copy(
            isTurnOnAutoPayDialogVisible = !uiState.value.isTurnOnAutoPayDialogVisible
        )
        viewModelScope.launch {
            uiState.emit(newState)
        }
    }

    /**
     * With no current car this returns without closing the dialog. The new autopay flags come from
     * the switch states in uiState, not from the car.
     */
    suspend fun onUpdateFreewayAndTehranAutoPayStatus() {
        val currentCar = uiState.value.carsInfo.first ?: return
        val newCar = currentCar.copy(
            automaticFreewayPayment = uiState.value.freewayAutoPaySwitchStatus,
            automaticTehranPayment = uiState.value.tehranAutoPaySwitchStatus
        )
        updateCar(newCar)
        toggleTurnOnAutoPayDialog()
    }

    /**
     * The license change is logged in a separate coroutine on ioDispatcher, so it does not hold up
     * the update. The old license is read when that coroutine runs, with "" when there is no
     * current car. car.id must be non-null or the !! throws.
     */
    suspend fun updateCar(car: Car) {
        viewModelScope.launch(ioDispatcher) {
            analyticsService.logChangeLicense(
                oldLicense = LicenseUtil.convertLicenseCodeToString(uiState.value.carsInfo.first?.license ?: ""),
                newLicense = LicenseUtil.convertLicenseCodeToString(car.license),
            )
        }
        carRepository.updateCar(
            car.id!!,
            car,
            onSuccess = {
                viewModelScope.launch {
                    // HomeViewModelUpdateCarClosure3 runs before fetchCars reloads the car list.
                    HomeViewModelUpdateCarClosure3(this@HomeViewModel)()
                    fetchCars()
                }
            },
            onFailure = HomeViewModelUpdateCarClosure4(onCarCrudOperationFailed)
        )
    }

    /**
     * mapValues keeps the existing keys, so an absent key leaves the map unchanged. Example: {5:
     * Empty, 1001: Success} with key 5 and Loading gives {5: Loading, 1001: Success}; key 7
     * changes nothing.
     */
    suspend fun updateMainMenuMapItem(
        key: Int,
        newValue: UiState<CarMainMenu, ApiErrorBody>
    ) {
        uiState.emit(
            uiState.value.copy(
                mainMenus = HashMap(uiState.value.mainMenus.mapValues { item ->
                    if (item.key == key) newValue else item.value
                })
            )
        )
    }

    /**
     * The alert is shown with type 2 and a duration of 3500.
     */
    fun showExceptionAlert(title: String) {
        showAlertUseCase.alertHandler.showAlertWithDuration(
            AlertModel(
                title, type = 2
            ), 3500
        )
    }

    /**
     * These fetch wrappers are not suspend functions, so UI code can call them directly; each one
     * launches its closure in viewModelScope.
     */
    fun fetchCars() {
        viewModelScope.launch(block = HomeViewModelFetchCarsClosure(this))
    }

    fun fetchFeatureAvailability() {
        viewModelScope.launch(block = HomeViewModelFetchFeatureAvailabilityClosure(this))
    }

    fun fetchProfileData() {
        viewModelScope.launch(block = HomeViewModelFetchProfileDataClosure(this))
    }

    fun fetchDrawerItems(forceUpdate: Boolean) {
        viewModelScope.launch(block = HomeViewModelFetchDrawerItemsClosure(forceUpdate, this))
    }

    fun fetchBottomNavItems() {
        viewModelScope.launch(block = HomeViewModelFetchBottomNavItemsClosure(this))
    }

    suspend fun observeCarsInfo() = CarsInfoObserver(this)()

    suspend fun observeFeatureAvailability() = FeatureAvailabilityObserver(this).observe()

    /**
     * Null profiles are filtered out before ProfileSuccessFlow. collectLatest cancels the handling
     * of one emission when the next one arrives.
     */
    suspend fun observeProfileData() =
        ProfileSuccessFlow(profileRepository.getProfileFlow().filterNotNull()).collectLatest(ProfileDataHandler(this)::handle)

    suspend fun observeHeaderImage() = HeaderImageObserver(this).observe()

    suspend fun observeAutoPayInformation() = AutoPayInformationObserver(this)()

    suspend fun onObserveDirectDebitAutoLoginLink() = ObserveDirectDebitAutoLoginLinkBlock(this)()

    suspend fun onObserveDrawerItems() = ObserveDrawerItemsBlock(this)()

    fun handlePaymentDeepLink(paymentResult: String) {
        // Each call gets a new AtomicReference starting at false, so the flag is never shared
        // between calls.
        viewModelScope.launch(block = HomeViewModelHandlePaymentDeepLinkClosure(this, AtomicReference(false), paymentResult))
    }

    fun showEnableAutoPayHintDialogIfNeeded() {
        // The dialog flag is set to true before the closure runs, and the two coroutines are
        // independent.
        viewModelScope.launch { uiState.emit(uiState.value.copy(isTurnOnAutoPayDialogVisible = true)) }
        viewModelScope.launch(block = HomeViewModelShowEnableAutoPayHintDialogIfNeededClosure2(this))
    }

    suspend fun addCar(car: Car) {
        carRepository.addCar(car, onSuccess = HomeViewModelAddCarClosure2(this, car), onFailure = onCarCrudOperationFailed)
    }

    suspend fun deleteCar(carId: Int?) {
        // A null id returns before the repository is called.
        carRepository.deleteCar(carId ?: return, onSuccess = HomeViewModelDeleteCarClosure2(this), onFailure = onCarCrudOperationFailed)
    }

    fun storeCurrentCarId(id: Int) {
        viewModelScope.launch(block = HomeViewModelStoreCurrentCarIdClosure(this, id))
    }

    fun onCollapseCarSelectItem(newUiState: HomeUiState) {
        viewModelScope.launch { CollapseCarSelectItemBlock(this@HomeViewModel, newUiState)() }
    }

    fun resetCarExpandedItems() {
        // The copy with an empty expanded list is made at call time and passed to the closure.
        viewModelScope.launch(block = HomeViewModelResetCarExpandedItemsClosure(this, uiState.value.copy(expandedCarSelectItems = emptyList())))
    }

    fun setCharacterLicenseSheetVisibility(isVisible: Boolean) {
        viewModelScope.launch(block = HomeViewModelSetCharacterLicenseSheetVisibilityClosure(this, isVisible))
    }

    fun setCurrentCarFreewayAutoPaySwitchValue(value: Boolean) {
        // Returns early when there is no current car. Both the old car and the updated car are
        // passed to the second closure along with the new value.
        val currentCarInfo = uiState.value.carsInfo.first ?: return
        viewModelScope.launch(block = HomeViewModelSetCurrentCarFreewayAutoPaySwitchValueClosure(this))
        val updatedCurrentCarInfo = currentCarInfo.copy(automaticFreewayPayment = value)
        val newUiState = uiState.value.copy(carsInfo = uiState.value.carsInfo.copy(first = updatedCurrentCarInfo))
        viewModelScope.launch(block = HomeViewModelSetCurrentCarFreewayAutoPaySwitchValueClosure2(this, newUiState, currentCarInfo, updatedCurrentCarInfo, value))
    }

    fun setCurrentCarTehranAutoPaySwitchValue(value: Boolean) {
        val currentCarInfo = uiState.value.carsInfo.first ?: return
        viewModelScope.launch(block = HomeViewModelSetCurrentCarTehranAutoPaySwitchValueClosure(this))
        // Unlike the freeway path, this also sets isWaitingTehranSwitchStatus and passes only the
        // new state and value.
        val newUiState = uiState.value.copy(
            carsInfo = uiState.value.carsInfo.copy(first = currentCarInfo.copy(automaticTehranPayment = value)),
            isWaitingTehranSwitchStatus = true,
        )
        viewModelScope.launch(block = HomeViewModelSetCurrentCarTehranAutoPaySwitchValueClosure2(this, newUiState, value))
    }

    fun setDevicePushStateToWebEngage(isGranted: Boolean) {
        viewModelScope.launch(block = HomeViewModelSetDevicePushStateToWebEngageClosure(this, isGranted))
    }

    fun setPostNotificationPermissionHasShown(hasShown: Boolean) {
        viewModelScope.launch(block = HomeViewModelSetPostNotificationPermissionHasShownClosure(this, hasShown))
    }

    fun updateFeatureAvailability(updatedValue: FeatureAvailability) {
        viewModelScope.launch(block = HomeViewModelUpdateFeatureAvailabilityClosure(this, updatedValue))
    }

    fun addUserInfoToDataDog() {
        viewModelScope.launch(ioDispatcher, block = HomeViewModelAddUserInfoToDataDogClosure(this))
    }

    /**
     * Returns null when the profile is null.
     */
    fun getFormattedBalanceOfProfile(profile: Profile?): String? = profile?.balanceCurrencyFormatted
}
