package ir.dorbenor.home

import android.app.Application
import android.content.Intent
import androidx.compose.ui.test.hasAnyDescendant
import androidx.compose.ui.test.hasScrollToKeyAction
import androidx.compose.ui.test.hasText as textIs
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToKey
import androidx.test.core.app.ApplicationProvider
import ir.dorbenor.authentication.LoginSteps.HOME_MENU_ITEM
import ir.dorbenor.testing.DorbenorAppRule
import org.robolectric.Shadows.shadowOf

/** What a user does with Home's drawer, for the drawer and account job tests. */
internal object DrawerSteps {
    const val TOP_UP = "افزایش اعتبار"
    /** A drawer item that only the server's list has, not the built-in one. */
    const val GIFT_CODE = "ثبت کد هدیه"

    /** Before launch: [mobile] is signed in and past the walk-through. */
    suspend fun DorbenorAppRule.signedIn(mobile: String) {
        dataStore.storeFirstLaunchStatus(false)
        dataStore.storeUserAuthToken(backend.state.signIn(mobile)["access_token"] as String)
    }

    /** Opens the drawer with Home's hamburger button. */
    fun DorbenorAppRule.openDrawer() {
        waitForText(HOME_MENU_ITEM)
        compose.onNodeWithContentDescription("منو").performClick()
        waitForText(TOP_UP)
    }

    /** Opens the drawer, scrolls it to the item named [name] (the list's key) once listed, and taps its [title]. */
    fun DorbenorAppRule.tapDrawerItem(name: String, title: String) {
        openDrawer()
        val list = compose.onNode(hasScrollToKeyAction() and hasAnyDescendant(textIs(TOP_UP)))
        waitUntil { runCatching { list.performScrollToKey(name) }.isSuccess && hasText(title) }
        compose.onNodeWithText(title).performClick()
    }

    /** Waits for the app to start an activity for [action], passing over others (Home asks for the notification permission). */
    fun DorbenorAppRule.startedActivity(action: String): Intent {
        val application = shadowOf(ApplicationProvider.getApplicationContext<Application>())
        var started: Intent? = null
        waitUntil {
            started = generateSequence { application.nextStartedActivity }.firstOrNull { it.action == action }
            started != null
        }
        return started!!
    }
}
