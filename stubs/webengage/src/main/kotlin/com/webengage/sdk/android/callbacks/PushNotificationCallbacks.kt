// Stand-in for the WebEngage SDK's `com.webengage.sdk.android.callbacks.PushNotificationCallbacks` (the SDK is not
// served): the callbacks that the project's app/data/repository/WebEngagePushNotificationCallbacksImpl.kt implements.
package com.webengage.sdk.android.callbacks

import android.content.Context
import com.webengage.sdk.android.actions.render.PushNotificationData

interface PushNotificationCallbacks {
    fun onPushNotificationReceived(context: Context?, pushNotificationData: PushNotificationData?): PushNotificationData

    fun onPushNotificationShown(context: Context?, pushNotificationData: PushNotificationData?)

    fun onPushNotificationClicked(context: Context?, pushNotificationData: PushNotificationData?): Boolean

    fun onPushNotificationActionClicked(
        context: Context?,
        pushNotificationData: PushNotificationData?,
        buttonId: String?,
    ): Boolean

    fun onPushNotificationDismissed(context: Context?, pushNotificationData: PushNotificationData?)
}
