/*
 * Signs a user in before launch and hands the messaging service a new FCM token once Home is
 * showing. It then waits first for the token to appear in the data store and then for a device
 * record on the backend. Each field of that record is checked against the token, the package name
 * and the ids Metrix reports.
 */
package ir.dorbenor.app

import ir.dorbenor.core.domain.DataResult
import ir.dorbenor.service.cloudMessaging.CustomFirebaseMessagingService
import ir.dorbenor.testing.DorbenorAppRule
import ir.dorravo.Metrix
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** A new FCM token is stored, and the app registers the device with it and the Metrix ids. */
@RunWith(RobolectricTestRunner::class)
class RegisterDeviceJobTest {
    private val mobile = "09120000006"

    @get:Rule val app = DorbenorAppRule {
        // signIn returns the backend's token map. Storing its access_token before launch makes the
        // app start already signed in.
        dataStore.storeUserAuthToken(backend.state.signIn(mobile)["access_token"] as String)
    }

    @Test
    fun registerDeviceSendsThePushTokenAndMetrixIds() {
        app.waitForText("پرداخت در لحظه")
        Robolectric.setupService(CustomFirebaseMessagingService::class.java).onNewToken("fcm-token-6")

        // The cast fails the test on any result other than Success.
        app.waitUntil { runBlocking { (app.dataStore.fcmToken.first() as DataResult.Success).value } == "fcm-token-6" }
        app.waitUntil { app.backend.state.devices(mobile).isNotEmpty() }
        // single fails unless exactly one device was registered for this number.
        val device = app.backend.state.devices(mobile).single()
        assertEquals("fcm-token-6", device["fcm_token"])
        assertEquals("ir.dorbenor", device["package_name"])
        assertEquals(Metrix.userId, device["metrix_user_id"])
        assertEquals(Metrix.sessionId, device["metrix_session_id"])
        // The session number is compared as text.
        assertEquals(Metrix.sessionNumber.toString(), device["metrix_session_number"])
        assertNotNull((device["meta"] as Map<*, *>)["model"])
        assertEquals("fcm-token-6", Metrix.pushToken)
    }
}
