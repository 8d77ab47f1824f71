// Stand-in for the WebEngage Android SDK's `com.webengage.sdk.android.WebEngage`, `User` and `Analytics` (the SDK is
// not served). Only the members that the project's ir.dorbenor.service.webEngage.WebEngageEvents and its app start
// call. It records every call in memory and sends nothing.
package com.webengage.sdk.android

import com.webengage.sdk.android.callbacks.PushNotificationCallbacks
import java.util.concurrent.CopyOnWriteArrayList

class WebEngage private constructor() {
    private val user = User()
    private val analytics = Analytics()

    /** Every push payload handed to [receive], oldest first. */
    val receivedMessages: MutableList<Map<String, String>> = CopyOnWriteArrayList()

    /** The last push registration id (FCM token) handed to [setRegistrationID]. */
    @Volatile
    var registrationId: String? = null
        private set

    fun user(): User = user

    fun analytics(): Analytics = analytics

    fun receive(data: Map<String, String>) {
        receivedMessages.add(data.toMap())
    }

    fun setRegistrationID(registrationId: String) {
        this.registrationId = registrationId
    }

    companion object {
        private val instance = WebEngage()

        /** The push notification callbacks registered so far. */
        val pushNotificationCallbacks: MutableList<PushNotificationCallbacks> = CopyOnWriteArrayList()

        @JvmStatic
        fun get(): WebEngage = instance

        @JvmStatic
        fun registerPushNotificationCallback(callbacks: PushNotificationCallbacks) {
            pushNotificationCallbacks.add(callbacks)
        }
    }
}

class User internal constructor() {
    /** The id of the logged-in user, or null after [logout]. */
    @Volatile
    var loggedInUserId: String? = null
        private set

    /** The last value handed to [setDevicePushOptIn], or null if none yet. */
    @Volatile
    var devicePushOptIn: Boolean? = null
        private set

    fun login(userId: String) {
        loggedInUserId = userId
    }

    fun logout() {
        loggedInUserId = null
    }

    fun setDevicePushOptIn(optIn: Boolean) {
        devicePushOptIn = optIn
    }
}

class Analytics internal constructor() {
    /** One call of [track], as recorded. */
    data class TrackedEvent(val eventName: String, val attributes: Map<String, Any>)

    /** Every event tracked in this process, oldest first. */
    val trackedEvents: MutableList<TrackedEvent> = CopyOnWriteArrayList()

    fun track(eventName: String, attributes: Map<String, Any>) {
        trackedEvents.add(TrackedEvent(eventName, attributes.toMap()))
    }
}
