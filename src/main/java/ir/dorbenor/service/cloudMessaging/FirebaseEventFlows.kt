/*
 * Holds app-wide flows: a token that starts as null, deep links that replay the latest one to new
 * collectors, and foreground messages paired with a flag, with no replay.
 */
package ir.dorbenor.service.cloudMessaging

import com.google.firebase.messaging.RemoteMessage
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow

object FirebaseEventFlows {
    val fcmTokenFlow = MutableStateFlow<String?>(null)
    val fcmDeeplinkFlow = MutableSharedFlow<String>(replay = 1)
    val foregroundFcmMessage = MutableSharedFlow<Pair<RemoteMessage, Boolean>>()
}
