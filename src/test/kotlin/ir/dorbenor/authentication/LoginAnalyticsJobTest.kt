package ir.dorbenor.authentication

import com.webengage.sdk.android.WebEngage
import ir.dorbenor.authentication.LoginSteps.HOME_MENU_ITEM
import ir.dorbenor.authentication.LoginSteps.logIn
import ir.dorbenor.testing.DorbenorAppRule
import ir.dorravo.Metrix
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * A login is logged to Metrix (`login`, `login_unique`, with the phone number) and
 * WebEngage knows the user by the id the access token carries as `sub`.
 */
@RunWith(RobolectricTestRunner::class)
class LoginAnalyticsJobTest {
    private val mobile = "09121110010"

    @get:Rule val app = DorbenorAppRule {
        dataStore.storeFirstLaunchStatus(false)
        // Logged out first, so loggedInUserId stays null until this login sets it.
        WebEngage.get().user().logout()
    }

    private fun loggedToMetrix(eventId: String) =
        Metrix.events.any { it.eventUniqueId == eventId && it.eventAttributes["phone_number"] == mobile }

    @Test
    fun aLoginIsLoggedToMetrixAndWebEngage() {
        app.logIn(mobile)
        app.waitUntil { loggedToMetrix("fydzn") && loggedToMetrix("lmnmn") && WebEngage.get().user().loggedInUserId != null }
        // The WebEngage id is the server's user id as text.
        assertEquals(app.backend.state.user(mobile)!!.id.toString(), WebEngage.get().user().loggedInUserId)
        app.waitForText(HOME_MENU_ITEM)
    }
}
