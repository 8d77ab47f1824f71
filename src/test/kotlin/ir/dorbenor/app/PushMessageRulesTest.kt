/*
 * Exercises two helpers of the app's push handling directly, without going through the messaging
 * service. actionLinkOf wraps a WebEngage payload in a RemoteMessage, runs
 * FcmForegroundMessageEffect on it and reads back the action link it stored in the WebEngage
 * state. follow drives navigateBasedOnFcmMessageRoute on a NavHostController that holds the app's
 * navigation graph but is attached to a separate plain activity, and reports where the back stack
 * ends. JUnit creates a new instance for each test method, so the controller and that activity are
 * rebuilt every time.
 */
package ir.dorbenor.app

import android.content.Intent
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavHostController
import androidx.navigation.compose.ComposeNavigator
import androidx.navigation.createGraph
import com.google.firebase.messaging.RemoteMessage
import ir.dorbenor.app.presentation.DorbenorAppViewModel
import ir.dorbenor.app.presentation.FcmForegroundMessageEffect
import ir.dorbenor.app.presentation.NavGraphBuilderContent
import ir.dorbenor.app.presentation.navigateBasedOnFcmMessageRoute
import ir.dorbenor.service.cloudMessaging.WebEngageModel
import ir.dorbenor.testing.DorbenorAppRule
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The rules push messages rest on: a WebEngage message's action link (FcmForegroundMessageEffect, with the app's own
 * Moshi), and where a message's route leads (navigateBasedOnFcmMessageRoute, on the app's navigation graph).
 */
@RunWith(RobolectricTestRunner::class)
class PushMessageRulesTest {
    /**
     * The rule supplies the running activity whose view model store actionLinkOf uses.
     */
    @get:Rule val app = DorbenorAppRule()

    private fun actionLinkOf(actionLink: String): String? {
        val webEngageMessage = mutableStateOf<WebEngageModel?>(null)
        val message = RemoteMessage(Bundle().apply {
            putString("source", "webengage")
            // The link is pasted into the JSON without escaping, so callers pass links that
            // contain no quotes or backslashes.
            putString("message_data", """{"cta":{"actionLink":"$actionLink"},"title":"t","message":"m"}""")
        })
        // The view model is taken from the store of the app's own running activity.
        val model = ViewModelProvider(app.compose.activity)[DorbenorAppViewModel::class.java]
        runBlocking {
            // Only webEngageMessage is read afterwards; the other states are fresh and are thrown
            // away once the call returns.
            FcmForegroundMessageEffect(model, mutableStateOf(null), mutableStateOf(false), webEngageMessage, mutableStateOf(false))(message to true)
        }
        // This is null if the effect stored no WebEngage message or if the stored message has no
        // call to action.
        return webEngageMessage.value?.cta?.actionLink
    }

    @Test fun aBrowserActionLinkIsDecodedAndOthersStayAsTheyAre() {
        assertEquals("https://shop.example/offer?id=7", actionLinkOf("https://we.example/r/browser/https%3A%2F%2Fshop.example%2Foffer%3Fid%3D7"))
        // The part after browser/ is URL-decoded, and that decoding turns + into a space, so a+b
        // becomes a b.
        assertEquals("https://shop.example/a b", actionLinkOf("we://browser/https%3A%2F%2Fshop.example%2Fa+b"))
        assertEquals("dorbenor://open/base/ServiceScreen", actionLinkOf("dorbenor://open/base/ServiceScreen"))
        // two "browser/" parts: not the form the rule knows, left as it is
        assertEquals("https://we.example/browser/x/browser/y", actionLinkOf("https://we.example/browser/x/browser/y"))
    }

    /**
     * This is a bare ComponentActivity kept apart from the app's, so the browser intent in the
     * last test can be read from its shadow.
     */
    private val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
    private val navController = NavHostController(activity).apply {
        navigatorProvider.addNavigator(ComposeNavigator())
        // The Compose navigator is registered before the graph is assigned. The builder's
        // callbacks are all no-ops and the controller itself is passed in, so only the routes take
        // part.
        graph = createGraph(startDestination = "Splash") { NavGraphBuilderContent({}, {}, {}, { _, _ -> }, { _, _ -> }, this@apply, {}, { _, _ -> })(this) }
    }

    private fun follow(route: String): Pair<String?, String?> {
        navigateBasedOnFcmMessageRoute(navController, route)
        // The destination route is the pattern, such as WebView/{url}?title={title}. url is the
        // argument's value, or null when the route has no such argument.
        val entry = navController.currentBackStackEntry!!
        return entry.destination.route to entry.arguments?.getString("url")
    }

    @Test fun aRouteHoldingWebviewOpensTheWebViewOnTheRestAfterNineCharacters() {
        assertEquals("WebView/{url}?title={title}" to "https://app.example/news?id=4", follow("webview//https://app.example/news?id=4"))
        assertEquals("WebView/{url}?title={title}" to "https://app.example/club", follow("dorbenor://open/base/https%3A%2F%2Fapp.example%2Fclub/club"))
        assertEquals("ServiceScreen" to null, follow("dorbenor://open/base/ServiceScreen"))
        // No intent was started for the in-app routes. Reading nextStartedActivity also removes it
        // from the shadow's queue.
        assertNull(shadowOf(activity).nextStartedActivity)
        // an address no screen has: the browser, and the app stays where it is
        assertEquals("ServiceScreen" to null, follow("https://shop.example/offer?id=7"))
        // The back stack still ends at ServiceScreen from the earlier call, because every follow
        // in one test shares the same controller.
        val browser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW to "https://shop.example/offer?id=7", browser.action to browser.dataString)
    }
}
