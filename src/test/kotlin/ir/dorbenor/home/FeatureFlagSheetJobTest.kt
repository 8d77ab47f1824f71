package ir.dorbenor.home

import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.test.SemanticsNodeInteraction
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import ir.dorbenor.home.HomeSteps.signedInWithCar
import ir.dorbenor.testing.DorbenorAppRule
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Job 25: flags that arrive with `manual_modification` on open the feature-flag sheet on Home; switching flags there
 * changes them in the app's memory only, and Home follows (the auto-pay switches of the header go).
 */
@RunWith(RobolectricTestRunner::class)
class FeatureFlagSheetJobTest {
    private val mobile = "09120000025"

    @get:Rule val app = DorbenorAppRule {
        signedInWithCar(mobile)
        backend.state.features["manual_modification"] = true
    }

    @Test
    fun manualModificationOpensTheSheetAndHomeFollowsTheSwitchedFlags() {
        app.waitForText("تغییر تنظیمات")
        app.waitForText("پرداخت خودکار عوارض آزادراهی")

        switchOf("پرداخت خودکار آزادراهی").performClick()
        app.waitForNoText("پرداخت خودکار عوارض آزادراهی")
        switchOf("پرداخت خودکار تهران").performClick()
        app.waitForNoText("پرداخت خودکار طرح ترافیک تهران")

        app.compose.activityRule.scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }
        app.waitForNoText("تغییر تنظیمات")
        assertEquals(true, app.backend.state.features["freeway_auto_pay"])
    }

    /** The switch on the sheet's row of [title]: the tappable on the title's line. */
    private fun switchOf(title: String): SemanticsNodeInteraction {
        val line = app.compose.onNodeWithText(title, useUnmergedTree = true).fetchSemanticsNode().boundsInRoot
        return app.compose.onNode(hasClickAction().and(onLineOf(line)), useUnmergedTree = true)
    }

    private fun onLineOf(line: Rect) = androidx.compose.ui.test.SemanticsMatcher("on the line of $line") {
        it.boundsInRoot.top == line.top
    }
}
