/*
 * Builds WalletViewModel on a WalletRepository that records each bank payment's PayModel and each
 * invoice id paid from the wallet, and returns success. It also uses fakes for the profile and
 * analytics. The tests then check the amount's steps and its floor at zero, and that paying from
 * the wallet needs an invoice set through setInvoiceResponse. They also check that a bank payment
 * sends the invoice's charge and id.
 */
package ir.dorbenor.wallet.presentation.viewModel

import android.app.Application
import android.os.Looper
import androidx.lifecycle.viewModelScope
import ir.dorbenor.core.domain.DataResult
import ir.dorbenor.payment.domain.entity.invoice.CreateInvoiceResponse
import ir.dorbenor.payment.domain.entity.invoice.CreateInvoiceResponseData
import ir.dorbenor.service.analytics.AnalyticsServiceWrapper
import ir.dorbenor.testing.fake
import ir.dorbenor.wallet.data.dataSource.model.InvoiceResponseModel
import ir.dorbenor.wallet.data.dataSource.model.PaymentResponseModel
import ir.dorbenor.wallet.domain.repository.WalletRepository
import ir.dorbenor.wallet.domain.usecase.PaymentThroughBankUseCase
import ir.dorbenor.wallet.domain.usecase.PaymentThroughWalletUseCase
import ir.dorbenor.wallet.presentation.res.PayModel
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The wallet sheet's amount (WalletViewModel) and what it pays: the bank gets the amount, the wallet an invoice. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class WalletAmountTest {

    /**
     * Filled by payThroughIpg, one PayModel per bank payment request.
     */
    private val bankPayments = mutableListOf<PayModel>()
    /**
     * Filled by payThroughWallet, one invoice id per wallet payment.
     */
    private val walletPayments = mutableListOf<Int>()

    private val repository = object : WalletRepository {
        override suspend fun payThroughWallet(invoiceId: Int): DataResult<InvoiceResponseModel> {
            walletPayments += invoiceId
            return DataResult.Success(InvoiceResponseModel(true, true, invoiceId, 30_000, 0, 0, 0))
        }

        override suspend fun payThroughIpg(model: PayModel): DataResult<PaymentResponseModel> {
            bankPayments += model
            return DataResult.Success(PaymentResponseModel(1, "sep", model.amount, model.invoiceId, 1, "key", "http://bank/1", "token", null, null, null))
        }
    }

    /**
     * The profile flow holds null, so the view model starts with no profile.
     */
    private val wallet = WalletViewModel(
        profileRepository = fake("getProfileFlow" to MutableStateFlow(null)),
        analyticsService = AnalyticsServiceWrapper(fake(), fake()),
        paymentThroughBankUseCase = PaymentThroughBankUseCase(repository),
        paymentThroughWalletUseCase = PaymentThroughWalletUseCase(repository),
    )

    /**
     * Reads currentAmount from the current state, then idles the main looper to run any work the
     * earlier calls posted.
     */
    private val amount get() = wallet.walletUiState.value.also { shadowOf(Looper.getMainLooper()).idle() }.currentAmount

    /**
     * Cancels the view model's coroutines so they do not outlive the test.
     */
    @After
    fun tearDown() = wallet.viewModelScope.cancel()

    @Test
    fun theAmountStepsByTenThousandAndStopsAtZero() {
        // Two steps from 0 give 20,000.
        wallet.increaseAmount(10_000)
        wallet.increaseAmount(10_000)
        assertEquals(20_000, amount)
        wallet.decreaseAmount(10_000)
        assertEquals(10_000, amount)
        wallet.decreaseAmount(10_000)
        // From 10,000, two decreases give 0, not -10,000; the amount does not go below zero.
        wallet.decreaseAmount(10_000)
        assertEquals(0, amount)
    }

    @Test
    fun anInvoiceSetsTheAmountToItsChargeAndOnlyThenIsPaidFromTheWallet() {
        // With no invoice set, paying from the wallet reaches the repository not at all.
        wallet.paymentThroughWallet()
        assertEquals(emptyList<Int>(), walletPayments)

        // The amount becomes the invoice's amountToCharge (30,000), not either of its 80,000
        // fields or its 50,000 field.
        wallet.setInvoiceResponse(invoice(id = 42, amountToCharge = 30_000))
        assertEquals(30_000, amount)
        wallet.paymentThroughWallet()
        // paymentThroughBank suspends, so the test runs it blocking.
        runBlocking { wallet.paymentThroughBank() }
        // Runs the wallet payment's coroutine, which is queued on the main looper.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(42), walletPayments)
        // The bank request carries the amount and invoice id that came from the invoice.
        assertEquals(listOf(PayModel(amount = 30_000, invoiceId = 42)), bankPayments)
    }

    /**
     * Builds an invoice in which only the id (at both levels) and amountToCharge vary; it is
     * unpaid and may use the wallet.
     */
    private fun invoice(id: Int, amountToCharge: Int) = CreateInvoiceResponse(
        CreateInvoiceResponseData(id, null), null, id, 80_000, "", 0, "", 80_000, "", "", 50_000, "",
        amountToCharge, "", 0, "", canUseWallet = true, hasMinimumPriceLimit = false, paid = false,
        priceChanged = false, canUseDirectDebit = false,
    )
}
