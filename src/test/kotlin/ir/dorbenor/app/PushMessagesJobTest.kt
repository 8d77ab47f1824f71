package ir.dorbenor.app

import android.content.Intent
import android.os.Bundle
import com.google.firebase.messaging.RemoteMessage
import com.webengage.sdk.android.WebEngage
import com.webengage.sdk.android.actions.render.CallToAction
import com.webengage.sdk.android.actions.render.PushNotificationData
import ir.dorbenor.home.CarSteps.signedInWithCars
import ir.dorbenor.home.CarSteps.waitForHomeOf
import ir.dorbenor.home.HomeSteps.startedActivity
import ir.dorbenor.home.HomeSteps.tap
import ir.dorbenor.home.HomeSteps.webViewUrl
import ir.dorbenor.service.cloudMessaging.CustomFirebaseMessagingService
import ir.dorbenor.testing.DorbenorAppRule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TestName
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * Push messages, handed to CustomFirebaseMessagingService as Firebase hands them. In the foreground, a plain
 * FCM message and a WebEngage message show in DorbenorApp's dialog; a click on a WebEngage notification goes to its
 * first action's link. In the background, the tap starts MainActivity with the message's `route`.
 */
@RunWith(RobolectricTestRunner::class)
class PushMessagesJobTest {
    /**
     * TestName runs first (order 0) so that the app rule's setup block can read the method name.
     */
    @get:Rule(order = 0) val test = TestName()
    /**
     * The intent the rule is given. The setup block adds a route to it for the background test
     * only.
     */
    private val launch = Intent()
    @get:Rule(order = 1) val app = DorbenorAppRule(launch) {
        signedInWithCars(MOBILE, "120234567" to "پژو")
        // Only tapInTheBackground starts with a route, as a notification tap in the background
        // would.
        if (test.methodName == "tapInTheBackground") launch.putExtra("route", "webview//https://app.example/news?id=4")
    }

    @Test fun messagesInTheForeground() {
        app.waitForHomeOf("پژو")
        // A service instance fed directly with messages built below.
        val service = Robolectric.setupService(CustomFirebaseMessagingService::class.java)

        // a message without a route: nothing to confirm, "بستن" closes it
        service.onMessageReceived(message(mapOf(), "قبض جدید", "قبض عوارض شما صادر شد"))
        app.waitForText("قبض عوارض شما صادر شد")
        // Without a route there is only the close button, no confirm.
        assertFalse(app.hasText("باشه"))
        app.tap("بستن")
        app.waitForNoText("قبض جدید")

        // a message with a route: "باشه" goes there (the service log)
        service.onMessageReceived(message(mapOf("route" to "dorbenor://open/base/ServiceScreen"), "یادآوری سرویس", "زمان تعویض روغن است", "https://app.example/oil.png"))
        app.waitForText("زمان تعویض روغن است")
        app.tap("باشه")
        app.waitForText("در اینجا می‌توانید سرویس‌های خودروی خود")
        assertFalse(app.hasText("یادآوری سرویس"))

        // a WebEngage message: its title and message; "باشه" opens the decoded browser link; WebEngage has the message
        val webEngage = mapOf(
            "source" to "webengage",
            "message_data" to """{"cta":{"actionLink":"https://we.example/r/browser/https%3A%2F%2Fshop.example%2Foffer%3Fid%3D7"},
                "title":"تخفیف بیمه","message":"۲۰ درصد تخفیف بیمه بدنه","expandableDetails":{"image":"https://we.example/i.png"}}""",
        )
        // No notification keys: the title and text shown come from message_data alone.
        service.onMessageReceived(message(webEngage))
        app.waitForText("۲۰ درصد تخفیف بیمه بدنه")
        app.waitForText("تخفیف بیمه")
        app.tap("باشه")
        // The link is decoded after "browser/" before the browser gets it.
        assertEquals("https://shop.example/offer?id=7", app.startedActivity(Intent.ACTION_VIEW).dataString)
        app.waitForNoText("تخفیف بیمه")
        // The data map reaches WebEngage exactly as received.
        assertEquals(listOf(webEngage), WebEngage.get().receivedMessages.takeLast(1))

        // a click on a WebEngage notification: its first action's link, a web page of the app
        WebEngage.pushNotificationCallbacks.last().onPushNotificationClicked(
            app.compose.activity,
            PushNotificationData(listOf(CallToAction("dorbenor://open/base/https%3A%2F%2Fapp.example%2Fclub/club"), CallToAction("dorbenor://open/base/Profile"))),
        )
        // Only the first action's link is followed. The Profile link is not.
        app.waitUntil { app.webViewUrl() == "https://app.example/club" }
    }

    @Test fun tapInTheBackground() {
        app.waitUntil { app.webViewUrl() == "https://app.example/news?id=4" }
    }

    private fun message(data: Map<String, String>, title: String? = null, body: String? = null, image: String? = null) =
        RemoteMessage(Bundle().apply {
            // "gcm.n.e" marks a notification message. It is set only with a title, so a message
            // without one is data-only.
            if (title != null) putString("gcm.n.e", "1")
            title?.let { putString("gcm.notification.title", it) }
            body?.let { putString("gcm.notification.body", it) }
            image?.let { putString("gcm.notification.image", it) }
            // Data keys sit at the bundle's top level, where RemoteMessage reads its data map.
            data.forEach { (key, value) -> putString(key, value) }
        })

    private companion object { const val MOBILE = "09121110008" }
}
