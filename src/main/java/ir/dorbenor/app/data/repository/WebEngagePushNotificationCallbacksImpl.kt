/*
 * Implements WebEngage's push-notification callbacks so that a clicked notification's first
 * call-to-action is sent into a shared deeplink flow on the injected coroutine scope. The received
 * callback hands the data back unchanged. The shown and dismissed callbacks do nothing, and the
 * two click callbacks return fixed booleans.
 */
package ir.dorbenor.app.data.repository

import android.content.Context

import com.webengage.sdk.android.actions.render.PushNotificationData
import com.webengage.sdk.android.callbacks.PushNotificationCallbacks

import ir.dorbenor.service.cloudMessaging.FirebaseEventFlows

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import javax.inject.Inject

class WebEngagePushNotificationCallbacksImpl @Inject constructor(private val coroutineScope: CoroutineScope) : PushNotificationCallbacks {
    /**
     * The incoming data is returned as is; the !! makes a null p1 throw NullPointerException here.
     */
    override fun onPushNotificationReceived(
        p0: Context?,
        p1: PushNotificationData?,
    ): PushNotificationData = p1!!

    override fun onPushNotificationClicked(
        p0: Context?,
        p1: PushNotificationData?,
    ): Boolean {
        // emit suspends, so it runs in a launched coroutine and this method returns before the
        // deeplink is delivered. Null data, an empty call-to-action list or a null action emits
        // nothing.
        coroutineScope.launch {
            p1?.callToActions?.let { cta ->
                cta.firstOrNull()?.action?.let {
                    FirebaseEventFlows.fcmDeeplinkFlow.emit(it)
                }
            }
        }

        // The result is false whether or not a deeplink was found.
        return false
    }

    override fun onPushNotificationShown(
        p0: Context?,
        p1: PushNotificationData?,
    ) {
    }

    override fun onPushNotificationDismissed(
        p0: Context?,
        p1: PushNotificationData?,
    ) {
    }

    /**
     * The result is always true, whatever p2 holds.
     */
    override fun onPushNotificationActionClicked(
        p0: Context?,
        p1: PushNotificationData?,
        p2: String?,
    ): Boolean = true
}
