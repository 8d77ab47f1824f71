package ir.dorbenor.home

import androidx.test.espresso.Espresso
import ir.dorbenor.home.AutoPaySteps.tapSwitch
import ir.dorbenor.home.HomeSteps.signedInWithCar
import ir.dorbenor.testing.DorbenorAppRule
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Flags that arrive with `manual_modification` on open the feature-flag sheet on Home; switching flags there
 * changes them in the app's memory only, and Home follows (the auto-pay switches of the header go).
 */
@RunWith(RobolectricTestRunner::class)
class FeatureFlagSheetJobTest {
    private val mobile = "09120000025"

    @get:Rule val app = DorbenorAppRule {
        signedInWithCar(mobile)
        // Set before launch, so the flag arrives with the app's first fetch and the sheet opens on
        // its own.
        backend.state.features["manual_modification"] = true
    }

    @Test
    fun manualModificationOpensTheSheetAndHomeFollowsTheSwitchedFlags() {
        app.waitForText("تغییر تنظیمات")
        app.waitForText("پرداخت خودکار عوارض آزادراهی")

        app.tapSwitch("پرداخت خودکار آزادراهی")
        // Switching the freeway flag off takes the freeway auto-pay switch out of Home's header.
        app.waitForNoText("پرداخت خودکار عوارض آزادراهی")
        app.tapSwitch("پرداخت خودکار تهران")
        app.waitForNoText("پرداخت خودکار طرح ترافیک تهران")

        Espresso.pressBack()
        app.waitForNoText("تغییر تنظیمات")
        // The test backend still holds true, so the switch changed the flag only in the app's
        // memory.
        assertEquals(true, app.backend.state.features["freeway_auto_pay"])
    }
}
