package ir.dorbenor.app

import android.content.Intent
import android.net.Uri
import ir.dorbenor.home.CarSteps.signedInWithCars
import ir.dorbenor.home.HomeSteps.waitForFirstFieldText
import ir.dorbenor.home.HomeSteps.webViewUrl
import ir.dorbenor.stubs.backend.ServiceRecord
import ir.dorbenor.testing.DorbenorAppRule
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TestName
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * A `dorbenor://open/...` VIEW intent, through the manifest's filter, opens its screen with the link's
 * arguments: the service form of the linked record (`AddUpdateServiceScreen?id=`), the web view's address and title
 * (`base/{url}/{title}`), and the profile, whose exact `base/Profile` wins over Home's and WebView's `base/{...}`.
 */
@RunWith(RobolectricTestRunner::class)
class DeepLinksJobTest {
    /**
     * Order 0 makes the test name known when the app rule's setup picks the link.
     */
    @get:Rule(order = 0) val test = TestName()
    /**
     * The intent's data is filled in during setup, before the app rule launches it.
     */
    private val link = Intent(Intent.ACTION_VIEW)
    @get:Rule(order = 1) val app = DorbenorAppRule(link) {
        val (car) = signedInWithCars(MOBILE, "120234567" to "پژو")
        backend.state.user(MOBILE)!!.lastName = "کاظمی"
        // There are two records, at 45007 and 61003 km. The link names the last one, so the form
        // must show 61003, not the first record's mileage.
        val services = listOf(45007, 61003).map { km ->
            ServiceRecord(backend.state.nextId(), car.userId).apply {
                carId = car.id; serviceTypes = listOf("لنت ترمز"); servicedAt = "2025-03-01 10:00:00"; mileage = km
            }
        }
        backend.state.carFile.services += services
        link.data = Uri.parse(when (test.methodName) {
            "serviceForm" -> "dorbenor://open/base/AddUpdateServiceScreen?id=${services.last().id}"
            "webViewWithTitle" -> "dorbenor://open/base/${Uri.encode("https://app.example/rules?car=7")}/${Uri.encode("قوانین")}"
            else -> "dorbenor://open/base/Profile"
        })
    }

    @Test fun serviceForm() {
        app.waitForText("ثبت ویرایش")
        app.waitForFirstFieldText("61003")
    }

    @Test fun webViewWithTitle() {
        app.waitUntil { app.webViewUrl() == "https://app.example/rules?car=7" }
        app.waitForText("قوانین")
    }

    /**
     * The last name set in setup appears only if the profile screen opened.
     */
    @Test fun profile() {
        app.waitForText("کاظمی")
    }

    private companion object { const val MOBILE = "09121110009" }
}
