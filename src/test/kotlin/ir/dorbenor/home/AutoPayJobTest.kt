package ir.dorbenor.home

import ir.dorbenor.home.AutoPaySteps.TEHRAN
import ir.dorbenor.home.AutoPaySteps.tapInfo
import ir.dorbenor.home.AutoPaySteps.tapSwitch
import ir.dorbenor.home.HomeSteps.signedInWithCar
import ir.dorbenor.home.HomeSteps.tap
import ir.dorbenor.home.HomeSteps.webViewUrl
import ir.dorbenor.stubs.backend.CarRecord
import ir.dorbenor.testing.DorbenorAppRule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * A user whose car has no auto-pay is asked to turn it on (the stand-in's text), keeps freeway on and turns
 * Tehran off; reads the Tehran hint; turns Tehran on while the server fails (the switch goes back, an alert shows),
 * then again, and follows the charge-wallet dialog to the top-up web view.
 */
@RunWith(RobolectricTestRunner::class)
class AutoPayJobTest {
    private val mobile = "09120000017"
    private lateinit var car: CarRecord

    @get:Rule val app = DorbenorAppRule {
        car = signedInWithCar(mobile, autoPay = false)
    }

    @Test
    fun turnOnAutoPayFromTheDialogAndTheSwitchesThenChargeTheWallet() {
        app.waitForText("پرداخت خودکار برای هیچ‌یک از خودروهای شما فعال نیست")
        app.tapSwitch("پرداخت خودکار عوارض شهرداری تهران")
        app.tap("باشه")
        app.waitUntil { car.freewayAutoPay }
        assertFalse(car.tehranAutoPay)
        app.waitForNoText("پرداخت خودکار برای هیچ‌یک")

        app.tapInfo(TEHRAN)
        app.waitForText("با فعال بودن پرداخت خودکار طرح ترافیک")
        app.tap("باشه")
        app.waitForNoText("با فعال بودن پرداخت خودکار طرح ترافیک")

        app.backend.failNext("cars/{carId}")
        app.tapSwitch(TEHRAN)
        app.waitForText("متاسفانه پرداخت خودکار عوارض شهرداری تهران")
        assertFalse(car.tehranAutoPay)

        // the switch went back: the next tap turns it on again
        app.tapSwitch(TEHRAN)
        app.waitUntil { car.tehranAutoPay }
        assertTrue(car.freewayAutoPay)
        app.waitForText("برای استفاده\u200c از ویژگی پرداخت خودکار")
        app.tap("شارژ کیف پول")
        app.waitUntil { app.webViewUrl() != null }
        assertEquals("https://wallet-service.example/user/topup", app.webViewUrl())
    }
}
