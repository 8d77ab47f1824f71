// Stand-in for the Metrix SDK's entry point `ir.metrix.Metrix` (renamed `ir.dorravo` by the project; the SDK is not served).
// Only the members the project calls (service/analytics/CustomMetrixService.kt,
// service/cloudMessaging/CustomFirebaseMessagingService.kt). It records in memory and sends nothing.
package ir.dorravo

import ir.dorravo.session.SessionIdListener
import ir.dorravo.session.SessionNumberListener
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

object Metrix {
    /** One call of [newEvent], as recorded. */
    data class Event(val eventUniqueId: String, val eventAttributes: Map<String, String>)

    /** Every event logged in this process, oldest first. */
    val events: MutableList<Event> = CopyOnWriteArrayList()

    /** The user attributes added so far. */
    val userAttributes: MutableMap<String, String> = ConcurrentHashMap()

    /** Ids of this install and of the current session (one session per process). */
    val userId: String = UUID.randomUUID().toString()
    val sessionId: String = UUID.randomUUID().toString()
    /**
     * Fixed at 1 in this stub, unlike the Metrix SDK, where the session number counts the user's
     * sessions.
     */
    val sessionNumber: Int = 1

    @Volatile
    private var token: String? = null

    /** The last push token handed to [setPushToken]. */
    val pushToken: String? get() = token

    @JvmStatic
    @JvmOverloads
    fun newEvent(eventUniqueId: String, eventAttributes: Map<String, String> = emptyMap()) {
        events.add(Event(eventUniqueId, eventAttributes.toMap()))
    }

    @JvmStatic
    fun addUserAttributes(attributes: Map<String, String>) {
        userAttributes.putAll(attributes)
    }

    @JvmStatic
    fun setPushToken(pushToken: String) {
        token = pushToken
    }

    @JvmStatic
    fun setSessionIdListener(listener: SessionIdListener) {
        listener.onSessionIdChanged(sessionId)
    }

    @JvmStatic
    fun setSessionNumberListener(listener: SessionNumberListener) {
        listener.onSessionNumberChanged(sessionNumber)
    }

    @JvmStatic
    fun setUserIdListener(listener: UserIdListener) {
        listener.onUserIdReceived(userId)
    }
}
