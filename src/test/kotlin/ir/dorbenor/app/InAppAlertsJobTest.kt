package ir.dorbenor.app

import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.printToString
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipeRight
import androidx.test.core.app.ApplicationProvider
import ir.dorbenor.testing.DorbenorAppRule
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Job 12: an in-app alert shows on top of the screen, goes on a swipe, and hides by itself after 3.5 s.
 * The alert here is the one the app raises when no browser can open the store page of a forced update.
 */
@RunWith(RobolectricTestRunner::class)
class InAppAlertsJobTest {
    @get:Rule val app = DorbenorAppRule {
        backend.state.versionPolicy = backend.state.versionPolicy.copy(minimum = "9.0.0", latest = "9.0.0")
        // as on a device without a browser: an unresolvable intent fails to start
        shadowOf(ApplicationProvider.getApplicationContext<android.app.Application>()).checkActivities(true)
    }

    private val update = "به\u200cروز رسانی"
    private val noBrowser = "لطفا یک مرورگر روی موبایل خود نصب نمایید"

    @Test
    fun inAppAlertsSwipeAwayAndHideByThemselves() {
        app.waitForText(update)
        val t0 = System.currentTimeMillis()
        app.compose.onNode(hasText(update) and hasClickAction()).performClick()
        app.waitForText(noBrowser)
        println("shown after " + (System.currentTimeMillis() - t0))
        app.compose.onNodeWithText(noBrowser, useUnmergedTree = true).performTouchInput { swipeRight() }
        app.waitForNoText(noBrowser)
        println("swiped after " + (System.currentTimeMillis() - t0))

        app.compose.onNode(hasText(update) and hasClickAction()).performClick()
        app.waitForText(noBrowser)
        val t1 = System.currentTimeMillis()
        app.waitForNoText(noBrowser)
        println("auto hidden after " + (System.currentTimeMillis() - t1))
    }
}
