/*
 * HomeViewModel is built directly, with every collaborator from fake except
 * CarRepository.updateCar, which is overridden to record each sent car and to succeed or fail by
 * serverTakesUpdates. All dispatchers are Unconfined, and the main looper is idled after
 * construction and after each state read, so queued main-thread work has run before the asserts.
 * Alert messages are read from the shared AlertHandler's itemsFlow, and every view model built is
 * cancelled after the test.
 */
package ir.dorbenor.home.presentation.viewmodel

import android.app.Application
import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.test.core.app.ApplicationProvider
import ir.dorbenor.app.presentation.AlertHandler
import ir.dorbenor.core.data.DataStoreManager
import ir.dorbenor.core.data.repository.CachedLinkRepositoryImpl
import ir.dorbenor.core.domain.ApiErrorBody
import ir.dorbenor.core.domain.DataResult
import ir.dorbenor.core.domain.DataResultMapper
import ir.dorbenor.core.domain.entity.car.Car
import ir.dorbenor.core.domain.repository.CarRepository
import ir.dorbenor.core.domain.usecase.ShowAlertUseCase
import ir.dorbenor.home.domain.entity.BottomNavItemsResponse
import ir.dorbenor.service.analytics.AnalyticsServiceWrapper
import ir.dorbenor.testing.fake
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableStateFlow
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Home's auto-pay switches (setCurrentCar{Freeway,Tehran}AutoPaySwitchValue) send the current car with the new flag
 * and keep it only if the server takes it; the "turn on auto-pay?" dialog shows when no car has auto-pay.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class HomeAutoPayTest {

    /**
     * Read at each updateCar call, so a test sets it before switching: true runs onSuccess, false
     * runs onFailure with a "Server Error" body.
     */
    private var serverTakesUpdates = true
    /**
     * Cars in the order updateCar got them; last() is the one the latest switch sent.
     */
    private val sentCars = mutableListOf<Car>()
    /**
     * The same handler backs ShowAlertUseCase, so the messages the view model shows can be read
     * back through alerts().
     */
    private val alertHandler = AlertHandler(CoroutineScope(Dispatchers.Unconfined), Dispatchers.Unconfined)
    /**
     * Kept so tearDown can cancel each scope; one test builds two view models.
     */
    private val viewModels = mutableListOf<HomeViewModel>()

    /**
     * getCarsInfoFlow emits cars.first() as the current car, paired with the whole list; called
     * with no cars, first() throws NoSuchElementException.
     */
    private fun homeWith(vararg cars: Car) = HomeViewModel(
        homeRepository = fake("getDrawerItemsFlow" to MutableStateFlow(null), "fetchBottomNavItems" to DataResult.Success(BottomNavItemsResponse(emptyList()))),
        carRepository = object : CarRepository by fake(
            "getCarsInfoFlow" to MutableStateFlow(cars.first() to DataResult.Success(cars.toList())),
            "getHeaderImageUrlFlow" to MutableStateFlow(DataResult.Success(null)),
            "fetchMainMenu" to DataResult.Error(ApiErrorBody()),
        ) {
            // The car is recorded before the outcome is chosen, so sentCars holds it whether the
            // server takes it or not.
            override suspend fun updateCar(carId: Int, car: Car, onSuccess: (suspend () -> Unit)?, onFailure: (suspend (ApiErrorBody) -> Unit)?) {
                sentCars += car
                if (serverTakesUpdates) onSuccess?.invoke() else onFailure?.invoke(ApiErrorBody(message = "Server Error"))
            }
        },
        appRepository = fake("getFeatureAvailabilityFlow" to MutableStateFlow(null)),
        autoPayRepository = fake(),
        profileRepository = fake("getProfileFlow" to MutableStateFlow(null)),
        rateAppRepository = fake(),
        dataResultMapper = DataResultMapper(),
        showAlertUseCase = ShowAlertUseCase(alertHandler),
        analyticsService = AnalyticsServiceWrapper(fake(), fake()),
        savedStateHandle = SavedStateHandle(),
        webEngageRepository = fake(),
        previousInquiryRepository = fake(),
        cachedLinkRepository = CachedLinkRepositoryImpl(DataStoreManager(ApplicationProvider.getApplicationContext())),
        autoLoginRepository = fake(),
        ioDispatcher = Dispatchers.Unconfined,
    ).also { viewModels += it; idle() }

    /**
     * Runs everything queued on Robolectric's main looper.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * The value is taken before the idle, so work the idle runs shows only on the next read.
     */
    private fun HomeViewModel.state() = uiState.value.also { idle() }

    /**
     * Only the message texts; callers filter them.
     */
    private fun alerts() = alertHandler.itemsFlow.value.map { it.message }

    /**
     * Cancels the coroutines launched in each viewModelScope so none outlive the test.
     */
    @After
    fun tearDown() = viewModels.forEach { it.viewModelScope.cancel() }

    @Test
    fun aRefusedSwitchGoesBackAndTheAlertSaysWhatFailed() {
        serverTakesUpdates = false
        // Tehran on and freeway off, so the freeway switch turns one on and the Tehran switch
        // turns one off.
        val home = homeWith(Car(id = 7, license = "120234567", automaticTehranPayment = true))

        home.setCurrentCarFreewayAutoPaySwitchValue(true)
        // The request carries the new flag even though the server then refuses it.
        assertTrue(sentCars.last().automaticFreewayPayment)
        // Refused, so the current car keeps freeway off.
        assertFalse(home.state().carsInfo.first!!.automaticFreewayPayment)
        // the wallet sheet that the freeway switch opened stays open
        assertTrue(home.state().isWalletSheetVisible)

        home.setCurrentCarTehranAutoPaySwitchValue(false)
        assertFalse(sentCars.last().automaticTehranPayment)
        // Refused, so Tehran stays on and the waiting flag is cleared.
        assertTrue(home.state().carsInfo.first!!.automaticTehranPayment)
        assertFalse(home.state().isWaitingTehranSwitchStatus)

        // Both failure texts in switch order, one for enabling and one for disabling; alerts
        // without that prefix are filtered out.
        assertEquals(
            listOf(
                "متاسفانه پرداخت خودکار عوارض آزادراهی  فعال نشد. لطفا لحظاتی دیگر دوباره تلاش کنید.",
                "متاسفانه پرداخت خودکار عوارض شهرداری تهران غیر فعال نشد. لطفا لحظاتی دیگر دوباره تلاش کنید.",
            ),
            alerts().filter { it.startsWith("متاسفانه") },
        )
        // A refused enable offers no wallet charge.
        assertFalse(home.state().isChargeWalletDialogAfterEnablingAutoPayVisible)
    }

    @Test
    fun anAcceptedSwitchStaysAndTurningOnOffersToChargeTheWallet() {
        val home = homeWith(Car(id = 7, license = "120234567", automaticTehranPayment = true))

        home.setCurrentCarFreewayAutoPaySwitchValue(true)
        // Accepted: the flag stays on, the wallet sheet closes and a charge is offered.
        assertTrue(home.state().carsInfo.first!!.automaticFreewayPayment)
        assertFalse(home.state().isWalletSheetVisible)
        assertTrue(home.state().isChargeWalletDialogAfterEnablingAutoPayVisible)

        home.setCurrentCarTehranAutoPaySwitchValue(false)
        // The Tehran update carries the freeway flag the first switch kept, so each update builds
        // on the accepted car.
        assertEquals(Car(id = 7, license = "120234567", automaticFreewayPayment = true), sentCars.last())
        assertFalse(home.state().carsInfo.first!!.automaticTehranPayment)
        // Turning auto-pay off clears the charge offer.
        assertFalse(home.state().isChargeWalletDialogAfterEnablingAutoPayVisible)
        assertTrue(alerts().none { it.startsWith("متاسفانه") })
    }

    @Test
    fun homeAsksToTurnOnAutoPayOnlyWhenNoCarHasIt() {
        val withoutAutoPay = homeWith(Car(id = 7, license = "120234567"), Car(id = 8, license = "130234567"))
        // Neither car has auto-pay, so the dialog shows and is marked as seen.
        assertTrue(withoutAutoPay.state().isTurnOnAutoPayDialogVisible)
        assertTrue(withoutAutoPay.state().userHasSeenEnableAutoPayDialog)

        // A single car with Tehran auto-pay is enough to keep the dialog away.
        val oneWithAutoPay = homeWith(Car(id = 7, license = "120234567"), Car(id = 8, license = "130234567", automaticTehranPayment = true))
        assertFalse(oneWithAutoPay.state().isTurnOnAutoPayDialogVisible)
    }
}
