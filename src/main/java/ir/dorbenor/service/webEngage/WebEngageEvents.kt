/*
 * Forwards login, logout, push and event calls to the WebEngage SDK. Each method fetches
 * WebEngage.get() on every call and passes its arguments through unchanged, keeping no state of
 * its own.
 */
package ir.dorbenor.service.webEngage

import com.webengage.sdk.android.WebEngage
import javax.inject.Inject

/**
 * Hands user, push and analytics events to the WebEngage SDK.
 */
class WebEngageEvents @Inject constructor() {
    fun logLogin(userId: String) {
        WebEngage.get().user().login(userId)
    }

    fun logLogOut() {
        WebEngage.get().user().logout()
    }

    fun receiveFCMMessage(data: Map<String, String>) {
        WebEngage.get().receive(data)
    }

    fun sendFCMToken(token: String) {
        WebEngage.get().setRegistrationID(token)
    }

    fun setDevicePushOptIn(optIn: Boolean) {
        WebEngage.get().user().setDevicePushOptIn(optIn)
    }

    /**
     * The attributes map goes to the SDK as given, and its values can only be strings.
     */
    fun trackEvent(eventName: String, attributes: Map<String, String>) {
        WebEngage.get().analytics().track(eventName, attributes)
    }
}
