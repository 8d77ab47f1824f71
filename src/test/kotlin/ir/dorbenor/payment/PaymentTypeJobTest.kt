package ir.dorbenor.payment

import android.content.Intent
import androidx.lifecycle.Lifecycle
import ir.dorbenor.core.data.DataStoreManager
import ir.dorbenor.home.HomeSteps.signedInWithCar
import ir.dorbenor.home.HomeSteps.startedActivity
import ir.dorbenor.home.HomeSteps.tap
import ir.dorbenor.payment.PaymentSteps.INVOICE
import ir.dorbenor.payment.PaymentSteps.open
import ir.dorbenor.payment.PaymentSteps.openDebtInvoice
import ir.dorbenor.payment.PaymentSteps.openFreewayInvoiceLeavingTehranTraffic
import ir.dorbenor.payment.PaymentSteps.waitForDebtsLeftAfterTheFreewayTolls
import ir.dorbenor.testing.DorbenorAppRule
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TestName
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * From the pre-invoice of two freeway tolls to the payment type. Direct debit is not active: its button opens
 * the stand-in's auto-login link in the browser, and again the same link, kept in the DataStore. The user turns
 * direct debit on with a limit below the amount; back in the app (the profile is fetched again on resume) direct debit
 * is refused with its warning and the bank gateway is chosen: the browser opens the stand-in's payment_url, which
 * answers unpaid until the test marks the payment paid, then sends the app's callback; the invoice and its debts are paid.
 */
@RunWith(RobolectricTestRunner::class)
class PaymentTypeJobTest {
    private val mobile = "09120000029"

    /**
     * Order 0 sets methodName before the app rule's setup block reads it.
     */
    @get:Rule(order = 0) val test = TestName()

    @get:Rule(order = 1) val app = DorbenorAppRule {
        val car = signedInWithCar(mobile, license = "100234567")
        // Only this test starts with direct debit on, with a 1,000,000-rial limit above the
        // 770,000 invoice. The other test turns it on partway through.
        if (test.methodName == "directDebitPaysAndDebtsShowWhatIsLeft") {
            car.nationalCode = "0012345678" // Tehran traffic loads, and is left unpaid
            backend.state.user(mobile)!!.apply { directDebitActivated = true; directDebitAmount = 1_000_000 }
        }
    }

    /**
     * Direct debit on, with a limit above the amount: the bank takes it at once, the invoice and its tolls are paid,
     * and the app goes on to the Debts of the current car, which show only what is left.
     */
    @Test
    fun directDebitPaysAndDebtsShowWhatIsLeft() {
        app.openFreewayInvoiceLeavingTehranTraffic()
        // This tap is the pre-invoice's button. The later tap of the same text is the payment-type
        // screen's.
        app.tap("پرداخت (77,000 تومان)")
        // The tap above creates the invoice.
        val invoice = app.backend.state.invoices.single()
        app.waitForText("انتخاب روش پرداخت")
        app.waitForNoText(INVOICE) // the pre-invoice's button of the same text is gone
        app.tap("پرداخت (77,000 تومان)")
        app.waitForText("پرداخت شما با موفقیت انجام شد.")
        app.waitForDebtsLeftAfterTheFreewayTolls()
        // Amounts are in rials: 77,000 toman.
        assertEquals(listOf("DIRECT_DEBIT" to 770_000), app.backend.state.payments.map { it.gateway to it.amount })
        assertTrue(invoice.paid)
        // Tehran traffic's debt is left unpaid.
        assertEquals(setOf("fw-1001", "fw-1002"), app.backend.state.paidDebtIds)
    }

    @Test
    fun payThroughTheBankAfterDirectDebitIsRefused() {
        // No national code is on file here, so only the two freeway tolls load (77,000).
        app.openDebtInvoice("77,000")
        app.tap("پرداخت (77,000 تومان)")
        val invoice = app.backend.state.invoices.single()

        app.waitForText("فعال\u200cسازی پرداخت مستقیم")
        app.tap("فعال\u200cسازی پرداخت مستقیم")
        val link = app.startedActivity(Intent.ACTION_VIEW).dataString!!
        val autoLogin = app.backend.state.autoLogins.single { "invoice_id=${invoice.id}" in it.link }
        assertEquals("https://payments.example/user/direct-debit/0?app=true&invoice_id=${invoice.id}", autoLogin.link)
        assertTrue(link.endsWith("/stub/auto-login/${autoLogin.token}"))
        // The auto-login link is kept in the DataStore.
        assertEquals(link, runBlocking { app.dataStore.autoLoginActivateDirectDebitPaymentLink.first() }.let { (it as ir.dorbenor.core.domain.DataResult.Success).value })
        app.tap("فعال\u200cسازی پرداخت مستقیم")
        assertEquals(link, app.startedActivity(Intent.ACTION_VIEW).dataString)
        // The second tap reuses the kept link, so only one auto-login is ever made for an invoice.
        assertEquals(1, app.backend.state.autoLogins.count { "invoice_id=" in it.link })

        // Turned on in the backend while the app is behind the browser. The 500,000-rial (50,000
        // toman) limit is below the 770,000 amount.
        app.backend.state.user(mobile)!!.apply { directDebitActivated = true; directDebitAmount = 500_000 }
        // Dropping to STARTED and back to RESUMED replays a resume, which fetches the profile
        // again.
        app.compose.activityRule.scenario.moveToState(Lifecycle.State.STARTED)
        app.compose.activityRule.scenario.moveToState(Lifecycle.State.RESUMED)
        app.waitForText("مبلغ پرداختی از سقف تراکنش پرداخت مستقیم شما بیش\u200cتر است.")
        app.waitForText("سقف تراکنش: (50,000 تومان)")

        app.waitForText("پرداخت (77,000 تومان)")
        app.tap("پرداخت (77,000 تومان)")
        val browser = app.startedActivity(Intent.ACTION_VIEW).dataString
        val payment = app.backend.state.payments.single()
        assertEquals(770_000, payment.amount)
        assertEquals(invoice.id, payment.invoiceId)
        val stub = "${app.backend.baseUrl.substringBefore("/api/")}/stub"
        assertEquals("$stub/gateway/${payment.id}", browser)
        // Until the payment is marked paid, the gateway answers 200.
        assertEquals(200, open(browser!!).responseCode)
        assertEquals(200, open("$stub/payments/${payment.id}/paid", "POST").responseCode)
        val paid = open(browser)
        // Once paid, it redirects to the app's success link.
        assertEquals(302, paid.responseCode)
        assertEquals("dorbenor://open/payment/success", paid.getHeaderField("Location"))
        assertTrue(invoice.paid)
        assertTrue(app.backend.state.paidDebtIds.containsAll(setOf("fw-1001", "fw-1002")))
    }

}
