package ir.dorbenor.payment

import android.content.Intent
import android.net.Uri
import ir.dorbenor.home.HomeSteps.signedInWithCar
import ir.dorbenor.testing.DorbenorAppRule
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The bank's return to the app, `dorbenor://open/payment/{result}`, opens Home. A failed payment asks for no
 * rating (a successful one does, once: RateAppJobTest and RateAppAfterFirstPaymentTest).
 */
@RunWith(RobolectricTestRunner::class)
class PaymentReturnJobTest {
    private val mobile = "09120000030"

    /**
     * The app starts from the bank's return link with the result "failed".
     */
    @get:Rule val app = DorbenorAppRule(Intent(Intent.ACTION_VIEW, Uri.parse("dorbenor://open/payment/failed"))) {
        signedInWithCar(mobile)
    }

    @Test
    fun aFailedPaymentReturnsHomeWithoutTheRatingDialog() {
        app.waitForText("عوارض آزادراهی")
        repeat(20) { app.waitUntil { true } } // two seconds of the app's clock
        assertFalse(app.hasText("از اپ نمونه راضی هستید؟"))
        // Stays false, so a later successful payment still counts as the first.
        assertFalse(runBlocking { app.dataStore.firstSuccessPayment.first() })
    }
}
