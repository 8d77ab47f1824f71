package ir.dorbenor.logout

import android.os.Bundle
import android.webkit.CookieManager
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.google.firebase.analytics.FirebaseAnalytics
import com.webengage.sdk.android.WebEngage
import ir.dorbenor.core.domain.DataResult
import ir.dorbenor.home.DrawerSteps.tapDrawerItem
import ir.dorbenor.home.HomeSteps.signedIn
import ir.dorbenor.testing.DorbenorAppRule
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

/**
 * The drawer's "خروج" opens the logout sheet; "بله" clears the stored data and the cookies, logs the user
 * out of WebEngage and sends Firebase's `logout`, and the splash, now on a first launch, leads to the walk-through.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [LogoutJobTest.LoggedFirebaseEvents::class])
class LogoutJobTest {
    private val mobile = "09120000011"
    private val site = "https://app.example"

    /**
     * Runs before the activity starts: the user is signed in, logged into WebEngage under the
     * backend user's id, and given a cookie for [site]. These are the three things the test then
     * expects cleared.
     */
    @get:Rule val app = DorbenorAppRule {
        signedIn(mobile)
        WebEngage.get().user().login(backend.state.user(mobile)!!.id.toString())
        CookieManager.getInstance().setCookie(site, "session=11")
    }

    @Test
    fun confirmingLogsOutAndStartsOver() {
        app.tapDrawerItem("log-out", "خروج")
        app.waitForText("از خروج مطمئن هستید؟")
        app.compose.onNodeWithText("بله").performClick()

        app.waitForText("پرداخت در لحظه")
        // Logout must leave userAuthToken as a Success holding null. Any other DataResult fails
        // the cast, not the assertion.
        assertNull((runBlocking { app.dataStore.userAuthToken.first() } as DataResult.Success).value)
        assertNull(WebEngage.get().user().loggedInUserId)
        assertNull(CookieManager.getInstance().getCookie(site))
        // The message lists every recorded name, so a failure shows what was sent instead.
        assertTrue(LoggedFirebaseEvents.names.toString(), "logout" in LoggedFirebaseEvents.names)
    }

    /** Firebase Analytics reaches no server here and keeps nothing: its events are recorded instead. */
    @Implements(FirebaseAnalytics::class)
    class LoggedFirebaseEvents {
        @Implementation
        fun logEvent(name: String, params: Bundle?) {
            names += name
        }

        companion object {
            /**
             * Nothing here clears it, so the test checks only that "logout" is present, never the
             * exact list.
             */
            val names = mutableListOf<String>()
        }
    }
}
