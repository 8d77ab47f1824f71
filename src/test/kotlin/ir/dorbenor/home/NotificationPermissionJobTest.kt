/*
 * Home's permission request is driven through Robolectric's shadow of the activity. request()
 * reads the last recorded request, answer() feeds a result back through onRequestPermissionsResult
 * on the UI thread, and the WebEngage user's devicePushOptIn is polled with waitUntil. The second
 * test denies, leaves Home for the banner's web view and comes back. It then checks that the
 * recorded request is still the very same object and that the opt-in stayed false.
 */
package ir.dorbenor.home

import android.Manifest
import android.app.Application
import android.content.pm.PackageManager
import androidx.test.core.app.ApplicationProvider
import androidx.test.espresso.Espresso
import com.webengage.sdk.android.WebEngage
import ir.dorbenor.home.HomeSteps.signedInWithCar
import ir.dorbenor.home.HomeSteps.tapMenuBanner
import ir.dorbenor.testing.DorbenorAppRule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowActivity

/**
 * On Android 13+ Home asks once for the permission to post notifications, and the answer reaches WebEngage's
 * push opt-in.
 */
@RunWith(RobolectricTestRunner::class)
class NotificationPermissionJobTest {
    private val mobile = "09120000026"

    @get:Rule val app = DorbenorAppRule {
        signedInWithCar(mobile)
    }

    /**
     * Null until the activity asks for a permission; each later request replaces the recorded one,
     * which the identity check below relies on.
     */
    private fun request(): ShadowActivity.PermissionsRequest? = shadowOf(app.compose.activity).lastRequestedPermission

    /** The user's answer to [request], as the system hands it back. */
    private fun answer(request: ShadowActivity.PermissionsRequest, granted: Boolean) {
        // A grant is also recorded on the application's shadow, so later permission checks see it
        // as held; a denial is only reported as PERMISSION_DENIED in the result.
        if (granted) shadowOf(ApplicationProvider.getApplicationContext<Application>()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val result = if (granted) PackageManager.PERMISSION_GRANTED else PackageManager.PERMISSION_DENIED
        // Delivered on the UI thread, as the system would; the one result lines up with the one
        // requested permission.
        app.compose.runOnUiThread {
            app.compose.activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(result))
        }
    }

    @Test
    fun homeAsksForThePermissionAndAGrantReachesWebEngage() {
        app.waitUntil { request() != null }
        assertEquals(listOf(Manifest.permission.POST_NOTIFICATIONS), request()!!.requestedPermissions.toList())
        // Before any answer, the opt-in is expected to be false, not merely unset.
        app.waitUntil { WebEngage.get().user().devicePushOptIn == false }

        answer(request()!!, granted = true)
        app.waitUntil { WebEngage.get().user().devicePushOptIn == true }
    }

    @Test
    fun afterADenialHomeDoesNotAskAgainWhenTheUserComesBack() {
        app.waitForText("عوارض آزادراهی")
        app.waitUntil { request() != null }
        val first = request()!!
        answer(first, granted = false)

        // away to the web view of the menu's banner and back to Home
        app.tapMenuBanner()
        app.waitForNoText("پرداخت خودکار عوارض آزادراهی")
        Espresso.pressBack()
        app.waitForText("پرداخت خودکار عوارض آزادراهی")
        // Ten idle waits let the resumed Home run its pending work, so a second request would have
        // time to be recorded.
        repeat(10) { app.waitUntil { true } }
        // assertSame checks identity, so even an equal but new request would fail here.
        assertSame(first, request())
        assertEquals(false, WebEngage.get().user().devicePushOptIn)
    }
}
