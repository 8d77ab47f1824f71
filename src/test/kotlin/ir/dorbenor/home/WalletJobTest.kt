package ir.dorbenor.home

import android.content.Intent
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.performClick
import ir.dorbenor.home.AutoPaySteps.FREEWAY
import ir.dorbenor.home.AutoPaySteps.tapSwitch
import ir.dorbenor.home.HomeSteps.signedInWithCar
import ir.dorbenor.home.HomeSteps.tap
import ir.dorbenor.home.HomeSteps.startedActivity
import ir.dorbenor.stubs.backend.CarRecord
import ir.dorbenor.payment.PaymentSteps.open
import ir.dorbenor.testing.DorbenorAppRule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The freeway switch opens the wallet sheet while its request runs; the server fails it, so the sheet stays.
 * The user lowers the amount below zero (it stays 0), picks presets and steps of 10,000, and pays through the bank:
 * the app opens the stand-in's gateway page, which stays unpaid until the test marks the payment paid; then the
 * balance has grown, as the drawer shows.
 */
@RunWith(RobolectricTestRunner::class)
class WalletJobTest {
    private val mobile = "09120000019"
    private lateinit var car: CarRecord

    @get:Rule val app = DorbenorAppRule {
        // Tehran auto-pay on, so that the "turn on auto-pay?" dialog stays away
        car = signedInWithCar(mobile, autoPay = false).apply { tehranAutoPay = true }
        // 50,000 rials, shown later as the current balance.
        backend.state.user(mobile)!!.balance = 50_000
    }

    @Test
    fun chargeTheWalletThroughTheBankGateway() {
        app.waitForText(FREEWAY)
        // Only the next update of a car fails, so the freeway switch is refused and stays off.
        app.backend.failNext("cars/{carId}")
        app.tapSwitch(FREEWAY)
        app.waitForText("متاسفانه پرداخت خودکار عوارض آزادراهی")
        assertFalse(car.freewayAutoPay)
        app.waitForText("موجودی فعلی:")
        app.waitForText("50,000 ریال")

        app.tap("-")
        // Lowering from the empty amount stops at 0 instead of going negative.
        assertAmount("0 ریال")
        // Presets add to the amount: 0 + 100,000 here, later 100,000 + 500,000 = 600,000.
        app.tap("100,000")
        assertAmount("100,000 ریال")
        app.tap("+")
        assertAmount("110,000 ریال")
        app.tap("-")
        app.tap("500,000")
        assertAmount("600,000 ریال")

        app.tap("درگاه بانکی")
        // the app hands payment_url to the browser (the activities started before it: the notification permission's)
        val browser = app.startedActivity(Intent.ACTION_VIEW)
        val payment = app.backend.state.payments.single()
        assertEquals(600_000, payment.amount)
        // No invoice, because this payment charges the wallet.
        assertNull(payment.invoiceId)
        // The test backend's stub pages sit at the base URL's root, before "/api/".
        val stub = "${app.backend.baseUrl.substringBefore("/api/")}/stub"
        val gatewayPage = "$stub/gateway/${payment.id}"
        assertEquals(gatewayPage, browser.dataString)

        val unpaid = open(gatewayPage)
        assertEquals(200, unpaid.responseCode)
        assertTrue(unpaid.inputStream.reader().readText().contains("پرداخت انجام نشد"))
        // The balance does not change until the payment is marked paid.
        assertEquals(50_000, app.backend.state.user(mobile)!!.balance)

        assertEquals(200, open("$stub/payments/${payment.id}/paid", "POST").responseCode)
        val paid = open(gatewayPage)
        // A paid gateway page redirects to the app's payment-success deep link.
        assertEquals(302, paid.responseCode)
        assertEquals("dorbenor://open/payment/success", paid.getHeaderField("Location"))
        // 50,000 + 600,000 = 650,000 rials.
        assertEquals(650_000, app.backend.state.user(mobile)!!.balance)

        app.compose.onNodeWithContentDescription("منو").performClick()
        // The drawer shows the balance in toman: 650,000 rials / 10 = 65,000.
        app.waitForText("65,000 تومان")
    }

    /**
     * Searches the unmerged tree, because the amount's text may sit inside a merged node.
     */
    private fun assertAmount(text: String) = app.waitUntil {
        app.compose.onAllNodesWithText(text, useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty()
    }

}
