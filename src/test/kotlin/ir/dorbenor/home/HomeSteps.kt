package ir.dorbenor.home

import android.app.Application
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.filter
import androidx.compose.ui.test.hasAnyDescendant
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText as withText
import androidx.compose.ui.test.onChildren
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.performSemanticsAction
import androidx.test.core.app.ApplicationProvider
import ir.dorbenor.stubs.backend.CarRecord
import ir.dorbenor.testing.DorbenorAppRule
import org.robolectric.Shadows.shadowOf

/** What Home's job tests set up before the app starts, and what they read of the host. */
internal object HomeSteps {
    /** Before launch: [mobile] is signed in and past the walk-through. */
    suspend fun DorbenorAppRule.signedIn(mobile: String) {
        // False keeps the walk-through from showing at launch.
        dataStore.storeFirstLaunchStatus(false)
        // The sign-in result is a map; a non-String access_token fails this cast with
        // ClassCastException.
        dataStore.storeUserAuthToken(backend.state.signIn(mobile)["access_token"] as String)
    }

    /**
     * Before launch: [mobile] is signed in, with a car of [license] whose freeway auto-pay is [autoPay] (on, Home's
     * "turn on auto-pay?" dialog stays away).
     */
    suspend fun DorbenorAppRule.signedInWithCar(mobile: String, license: String = "120234567", autoPay: Boolean = true): CarRecord {
        signedIn(mobile)
        // The user exists because signedIn just signed it in. The car is added to the backend
        // before launch, so Home's first fetch already lists it.
        return CarRecord(backend.state.nextId(), backend.state.user(mobile)!!.id, license)
            .apply { freewayAutoPay = autoPay }
            .also { backend.state.cars += it }
    }

    /** Taps the button labelled [text] (not a title of the same text; in a sheet or dialog, seen or scrolled away). */
    fun DorbenorAppRule.tap(text: String) {
        // onNode fails unless exactly one node matches. Requiring a click action leaves out a
        // title with the same text. A semantics action, unlike a touch, also reaches a button that
        // has scrolled off screen.
        compose.onNode(withText(text) and hasClickAction()).performSemanticsAction(SemanticsActions.OnClick)
    }

    /** Waits until the screen's first text field holds [text]: a form has loaded what it edits. */
    fun DorbenorAppRule.waitForFirstFieldText(text: String) = waitUntil {
        // This is null while the screen has no text field, so the wait keeps polling.
        compose.onAllNodes(hasSetTextAction()).fetchSemanticsNodes().firstOrNull()
            ?.config?.getOrNull(SemanticsProperties.EditableText)?.text == text
    }

    /** Taps the banner of the stand-in's car menu (a WebView item to https://app.example/auto-pay): the menu's last tappable. */
    fun DorbenorAppRule.tapMenuBanner() {
        // Uses the unmerged tree so the menu's text is found inside its children. The last
        // clickable child is the banner.
        compose.onNode(hasScrollAction() and hasAnyDescendant(withText("عوارض آزادراهی")), useUnmergedTree = true)
            .onChildren().filter(hasClickAction()).onLast().performSemanticsAction(SemanticsActions.OnClick)
    }

    /** The URL the in-app web view loaded last, if it is open. */
    fun DorbenorAppRule.webViewUrl(): String? = findWebView(compose.activity.window.decorView)?.let { shadowOf(it).lastLoadedUrl }

    /** Waits for the app to start an activity for [action], passing over others (Home asks for the notification permission). */
    fun DorbenorAppRule.startedActivity(action: String): Intent {
        val application = shadowOf(ApplicationProvider.getApplicationContext<Application>())
        var started: Intent? = null
        waitUntil {
            // Each nextStartedActivity call removes one intent, so intents of other actions are
            // dropped. The sequence ends at the first null.
            started = generateSequence { application.nextStartedActivity }.firstOrNull { it.action == action }
            started != null
        }
        // waitUntil returns only after started became non-null.
        return started!!
    }

    /**
     * Searches depth-first and returns the first WebView under view; null if there is none.
     */
    private fun findWebView(view: View): WebView? = when (view) {
        is WebView -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findWebView(view.getChildAt(it)) }
        else -> null
    }
}
