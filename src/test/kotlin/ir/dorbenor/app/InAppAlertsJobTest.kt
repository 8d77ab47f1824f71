package ir.dorbenor.app

import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipeRight
import ir.dorbenor.authentication.LoginSteps.MOBILE_LABEL
import ir.dorbenor.authentication.LoginSteps.requestCode
import ir.dorbenor.testing.DorbenorAppRule
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * An error from the server shows its message as an in-app alert on top of the screen, which goes on a
 * swipe and hides by itself after 3.5 s. The errors here are the stand-in's answers to two requests for a code.
 */
@RunWith(RobolectricTestRunner::class)
class InAppAlertsJobTest {
    @get:Rule val app = DorbenorAppRule {
        // The first-launch flag is stored as false before the app starts.
        dataStore.storeFirstLaunchStatus(false)
        // There are two failures, one for each code request in the test.
        backend.failNext("auth/otp", times = 2)
    }

    private val serverMessage = "Server Error"

    @Test
    fun serverErrorsShowAlertsThatSwipeAwayAndHideByThemselves() {
        app.requestCode("09121110012")
        app.waitForText(serverMessage)
        app.compose.onNodeWithText(serverMessage, useUnmergedTree = true).performTouchInput { swipeRight() }
        // The 2 s limit is below the alert's 3.5 s, so passing shows the swipe removed it, not the
        // timer.
        app.waitForNoText(serverMessage, timeoutMillis = 2_000)

        app.requestCode("09121110012")
        app.waitForText(serverMessage)
        // shownAt is read after the text appeared, so the measured time falls short of 3.5 s. The
        // check uses 3,000 ms for that margin.
        val shownAt = System.currentTimeMillis() // the alert's 3.5 s run on the app's IO scope, in real time
        app.waitForNoText(serverMessage)
        assertTrue(System.currentTimeMillis() - shownAt >= 3_000)
        // After the failures, the login screen is still shown.
        assertTrue(app.hasText(MOBILE_LABEL))
    }
}
