/*
 * Builds a PaymentTypeViewModel directly and checks which payment type it selects for a given
 * amount and direct-debit limit, and what its payment button then does. Each test must call
 * paymentType first, since model is lateinit and tearDown cancels its scope. The repository object
 * records every ipg and wallet request and always answers success. pay runs the button handler
 * with callbacks that collect navigations and browser opens into lists. Idling the main looper
 * after each step lets posted work finish before the assertions read state.
 */
package ir.dorbenor.payment.presentation.viewModel

import android.app.Application
import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.test.core.app.ApplicationProvider
import ir.dorbenor.app.presentation.AlertHandler
import ir.dorbenor.core.data.DataStoreManager
import ir.dorbenor.core.data.repository.CachedLinkRepositoryImpl
import ir.dorbenor.core.domain.DataResult
import ir.dorbenor.core.domain.entity.Profile
import ir.dorbenor.core.domain.usecase.ShowAlertUseCase
import ir.dorbenor.payment.domain.entity.payment.IpgPaymentResponse
import ir.dorbenor.payment.domain.entity.payment.PaymentBody
import ir.dorbenor.payment.domain.entity.payment.WalletPaymentResponse
import ir.dorbenor.payment.domain.repository.PaymentTypeRepository
import ir.dorbenor.payment.presentation.model.PaymentType
import ir.dorbenor.testing.fake
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.runBlocking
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
 * The payment type PaymentTypeViewModel chooses and what its button does: direct debit within the profile's limit pays
 * at once (no gateway) and leads to Debts; above the limit it is refused with a warning and the bank gateway pays
 * through the browser; an amount of 0 pays from the wallet.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PaymentTypeChoiceTest {
    /**
     * Each entry is the (gateway, body) pair the view model passed, so tests can check the gateway
     * name and the body's paymentType, amount and invoiceId.
     */
    private val ipgPayments = mutableListOf<Pair<String, PaymentBody>>()
    private val walletPayments = mutableListOf<Pair<String, PaymentBody>>()
    /**
     * Holds the (destination, exit) pairs given to the navigate callback.
     */
    private val navigations = mutableListOf<Pair<String, String>>()
    /**
     * URLs given to the open-browser callback; it stays empty when no gateway is used.
     */
    private val browser = mutableListOf<String>()
    private lateinit var model: PaymentTypeViewModel

    private val repository = object : PaymentTypeRepository {
        override suspend fun fetchIpgPayment(gateway: String, paymentBody: PaymentBody): DataResult<IpgPaymentResponse> {
            ipgPayments += gateway to paymentBody
            return DataResult.Success(IpgPaymentResponse(1, "t", gateway, paymentBody.amount, paymentBody.invoiceId, 1, "k", "http://bank/1", null, null, null))
        }

        override suspend fun fetchWalletPayment(gateway: String, body: PaymentBody): DataResult<WalletPaymentResponse> {
            walletPayments += gateway to body
            return DataResult.Success(WalletPaymentResponse("paid"))
        }
    }

    private fun paymentType(amount: Int, directDebit: Boolean, limit: Int?) {
        // The last two arguments are the direct-debit flag and the limit that decide the
        // selection. The amount arrives separately, through the SavedStateHandle.
        val profile = Profile(1, null, null, null, null, "0912", null, false, 0, "0", null, false, directDebit, limit)
        // Saved-state values are strings: invoiceId "7" reaches the body as 7, and "sep" is the
        // gateway passed for bank payments.
        model = PaymentTypeViewModel(
            paymentTypeRepository = repository,
            profileRepository = fake("getProfileFlow" to MutableStateFlow(DataResult.Success(profile))),
            invoiceRepository = fake(),
            showAlertUseCase = ShowAlertUseCase(AlertHandler(CoroutineScope(Dispatchers.Unconfined), Dispatchers.Unconfined)),
            savedStateHandle = SavedStateHandle(mapOf("invoiceId" to "7", "amount" to "$amount", "gateway" to "sep")),
            ioDispatcher = Dispatchers.Unconfined,
            cachedLinkRepository = CachedLinkRepositoryImpl(DataStoreManager(ApplicationProvider.getApplicationContext())),
            autoLoginRepository = fake(),
            authRepository = fake(),
            appRepository = fake("formatPriceBasedOnCurrentCurrency" to "1,000", "getCurrencyFormatted" to "تومان"),
        )
        // Runs queued main-looper work so uiState reflects the profile before the test reads it.
        idle()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun pay() {
        // runBlocking is needed because onPaymentButtonPressed suspends; the idle that follows
        // lets posted work reach the callbacks.
        runBlocking { model.onPaymentButtonPressed({ to, exit -> navigations += to to exit }, { browser += it }) }
        idle()
    }

    /**
     * single throws if no type or more than one is selected, so every read also checks that
     * exactly one is selected.
     */
    private val selected get() = model.uiState.value.paymentTypeList.single { it.isSelected }.type

    /**
     * Cancels the view model's scope so its coroutines do not outlive the test.
     */
    @After
    fun tearDown() = model.viewModelScope.cancel()

    @Test
    fun directDebitWithinItsLimitPaysAtOnce() {
        // 40,000 is within the 50,000 limit, so direct debit is selected and no warning shows.
        paymentType(amount = 40_000, directDebit = true, limit = 50_000)
        assertEquals(PaymentType.DirectDebit, selected)
        assertFalse(model.uiState.value.warningBoxStatus.isVisible)
        pay()
        assertEquals("DIRECT_DEBIT", ipgPayments.single().second.paymentType)
        assertEquals(40_000, ipgPayments.single().second.amount)
        assertEquals(7, ipgPayments.single().second.invoiceId)
        assertEquals("Debts", navigations.single().first) // the current car, without a deep-linked one
        assertTrue(browser.isEmpty())
    }

    @Test
    fun aboveTheLimitDirectDebitIsRefusedAndTheGatewayPays() {
        // 60,000 exceeds the 50,000 limit, so direct debit is disabled, the warning shows and Ipg
        // is selected instead.
        paymentType(amount = 60_000, directDebit = true, limit = 50_000)
        assertEquals(PaymentType.Ipg, selected)
        assertFalse(model.uiState.value.paymentTypeList.single { it.type == PaymentType.DirectDebit }.isEnabled)
        assertTrue(model.uiState.value.warningBoxStatus.isVisible)
        pay()
        // The gateway from saved state, sep, is sent with body paymentType IPG.
        assertEquals("sep" to "IPG", ipgPayments.single().let { it.first to it.second.paymentType })
        assertEquals(listOf("http://bank/1"), browser)
        assertTrue(navigations.isEmpty())
    }

    @Test
    fun anAmountOfZeroPaysFromTheWallet() {
        paymentType(amount = 0, directDebit = false, limit = null)
        // Even with Ipg chosen explicitly, an amount of 0 must go to fetchWalletPayment, never to
        // fetchIpgPayment.
        model.setSelectedItemInPaymentTypeList(PaymentType.Ipg)
        idle()
        pay()
        assertEquals(0, walletPayments.single().second.amount)
        assertEquals(7, walletPayments.single().second.invoiceId)
        assertTrue(ipgPayments.isEmpty())
        // Like direct debit, a wallet payment leads to Debts.
        assertEquals("Debts", navigations.single().first)
    }
}
