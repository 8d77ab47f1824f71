// Stand-in for the WebEngage SDK's `com.webengage.sdk.android.actions.render.PushNotificationData` and its
// `CallToAction` (the SDK is not served): only `callToActions` and `action`, which the project's
// app/data/repository/WebEngagePushNotificationCallbacksImpl.kt reads.
package com.webengage.sdk.android.actions.render

class CallToAction(val action: String?)

class PushNotificationData(val callToActions: List<CallToAction>)
