package ir.dorbenor.app

import ir.dorbenor.authentication.LoginSteps.HOME_MENU_ITEM
import ir.dorbenor.authentication.LoginSteps.MOBILE_LABEL
import ir.dorbenor.authentication.LoginSteps.logIn
import ir.dorbenor.core.domain.DataResult
import ir.dorbenor.home.DrawerSteps.tapDrawerItem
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
 * A 401 from the server clears the stored data and sends the user to Signup, popping Splash; so does the next
 * one, after the user logged in again.
 */
@RunWith(RobolectricTestRunner::class)
class SessionExpiryJobTest {
    private val mobile = "09120000007"

    @get:Rule val app = DorbenorAppRule {
        dataStore.storeUserAuthToken(backend.state.signIn(mobile)["access_token"] as String)
        // A stored FCM token makes the app register the device after start. That is the call
        // meeting the 401.
        dataStore.storeFcmToken("fcm-token-7")
    }

    @Test
    fun sessionExpiryClearsTheDataAndLeadsToSignup() {
        app.waitForText("پرداخت در لحظه")
        // the session ends on the server; the app's next call (the device registration) answers 401
        app.backend.state.expireTokens(mobile)

        app.waitUntil { runBlocking { (app.dataStore.userAuthToken.first() as DataResult.Success).value == null } }
        // The FCM token is cleared too, not only the auth token.
        assertEquals(null, (runBlocking { app.dataStore.fcmToken.first() } as DataResult.Success).value)
        // No device is recorded: the only registration was answered 401.
        assertTrue(app.backend.state.devices(mobile).isEmpty())
        app.waitForText(MOBILE_LABEL) // the screen reacts: navigation to Signup

        // After a fresh login, a second expiry must end the session again, this time from another
        // request.
        app.logIn(mobile)
        app.waitForText(HOME_MENU_ITEM)
        app.backend.state.expireTokens(mobile)
        app.tapDrawerItem("contact-us", "تماس با ما") // its request answers 401
        app.waitForText(MOBILE_LABEL)
    }
}
