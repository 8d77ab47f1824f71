package ir.dorbenor.home

import android.content.Intent
import android.net.Uri
import ir.dorbenor.home.HomeSteps.signedInWithCar
import ir.dorbenor.testing.DorbenorAppRule
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Once the first successful payment has been rated, a later one shows no rating dialog. */
@RunWith(RobolectricTestRunner::class)
class RateAppAfterFirstPaymentTest {
    private val mobile = "09120000124"

    @get:Rule val app = DorbenorAppRule(Intent(Intent.ACTION_VIEW, Uri.parse("dorbenor://open/payment/success"))) {
        signedInWithCar(mobile)
        // The flag says a first successful payment was already rated.
        dataStore.storeFirstSuccessfulPayment(true)
    }

    @Test
    fun aLaterSuccessfulPaymentShowsNoRatingDialog() {
        app.waitForText("عوارض آزادراهی")
        repeat(20) { app.waitUntil { true } } // two seconds of the app's clock
        // Checks absence after the wait, when the dialog would already have appeared.
        assertFalse(app.hasText("از اپ نمونه راضی هستید؟"))
    }
}
