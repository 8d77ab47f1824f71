/*
 * Application entry point: Hilt builds the singleton graph, and on creation the injected WebEngage
 * push callbacks are registered with WebEngage.
 */
package ir.dorbenor

import android.app.Application
import com.webengage.sdk.android.WebEngage
import dagger.hilt.android.HiltAndroidApp
import ir.dorbenor.app.data.repository.WebEngagePushNotificationCallbacksImpl
import javax.inject.Inject

/**
 * The application class: the root of the Hilt graph (Hilt generates `Hilt_CustomApplication`).
 */
@HiltAndroidApp(Application::class)
class CustomApplication : Hilt_CustomApplication() {
    @Inject
    lateinit var webEngagePushNotificationCallbacks: WebEngagePushNotificationCallbacksImpl

    override fun onCreate() {
        super.onCreate()
        // This must come after super.onCreate, because that call performs the Hilt field
        // injection; before it, the lateinit field is unset and reading it throws.
        WebEngage.registerPushNotificationCallback(webEngagePushNotificationCallbacks)
    }
}
