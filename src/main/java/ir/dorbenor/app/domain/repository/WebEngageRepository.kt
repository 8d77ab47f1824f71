/*
 * Groups non-suspending calls for forwarding push tokens and messages, login and logout,
 * string-attributed events and the device push opt-in.
 */
package ir.dorbenor.app.domain.repository

/**
 * Interface for WebEngage repository operations.
 */
interface WebEngageRepository {
    fun sendFCMToken(token: String)
    fun receiveFCMMessage(message: Map<String, String>)
    fun logLogin(userId: String)
    fun logLogOut()
    fun trackEvent(eventName: String, attributes: Map<String, String>)
    fun setDevicePushOptIn(optIn: Boolean)
}
