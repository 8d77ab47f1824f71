package ir.dorbenor.home

import android.content.Intent
import android.net.Uri
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import ir.dorbenor.home.HomeSteps.signedInWithCar
import ir.dorbenor.home.HomeSteps.startedActivity
import ir.dorbenor.testing.DorbenorAppRule
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The bank's return to the app (the deep link `dorbenor://open/payment/success`) opens Home, which asks the
 * user, after the first successful payment only, to rate the app; accepting asks the store (Google Play's review flow,
 * which here falls back to the Play Store page) and writes the flag that keeps the dialog away next time.
 */
@RunWith(RobolectricTestRunner::class)
class RateAppJobTest {
    private val mobile = "09120000024"

    /**
     * The launch intent is the bank's return deep link, so the app starts on payment success.
     */
    @get:Rule val app = DorbenorAppRule(Intent(Intent.ACTION_VIEW, Uri.parse("dorbenor://open/payment/success"))) {
        signedInWithCar(mobile)
    }

    @Test
    fun theFirstSuccessfulPaymentAsksForARatingAndAcceptingOpensTheStore() {
        app.waitForText("از اپ نمونه راضی هستید؟")
        app.compose.onNodeWithText("ثبت امتیاز").performClick()

        app.waitForNoText("از اپ نمونه راضی هستید؟")
        // startedActivity passes over the notification permission's activity and returns the
        // store's VIEW intent.
        assertEquals("https://play.google.com/store/apps/details?id=ir.dorbenor", app.startedActivity(Intent.ACTION_VIEW).dataString)
        // Reads the stored flag's current value. True keeps the rating dialog away on later
        // payments.
        assertTrue(runBlocking { app.dataStore.firstSuccessPayment.first() })
    }
}
