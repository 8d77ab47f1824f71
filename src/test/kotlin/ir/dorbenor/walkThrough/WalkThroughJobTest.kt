/*
 * Runs the app from a fresh start with no stored token and walks the three walk-through pages by
 * swiping and by the next and previous buttons. The last page's button then leads to the sign-up
 * screen.
 */
package ir.dorbenor.walkThrough

import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipeLeft
import androidx.compose.ui.test.swipeRight
import ir.dorbenor.testing.DorbenorAppRule
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** On first launch the walk-through's three pages swipe and step; its last button leads to sign-up. */
@RunWith(RobolectricTestRunner::class)
class WalkThroughJobTest {
    /**
     * No setup block, so the app starts with no stored sign-in.
     */
    @get:Rule val app = DorbenorAppRule()

    @Test
    fun walkThroughPagesSwipeAndTheLastButtonLeadsOn() {
        app.waitForText("پرداخت در لحظه")
        // A swipe to the right moves from the first page to the second here.
        app.compose.onRoot().performTouchInput { swipeRight() }
        app.waitForText("اطلاع از وضعیت بدهی")
        app.compose.onNodeWithText("بعدی").performClick()
        app.waitForText("سرویس در محل")
        app.compose.onNodeWithText("قبلی").performClick()
        app.waitForText("اطلاع از وضعیت بدهی")
        app.compose.onRoot().performTouchInput { swipeRight() }
        // Only the last page shows this button.
        app.waitForText("ادامه")

        // no stored token: sign-up
        app.compose.onNodeWithText("ادامه").performClick()
        // The mobile number field marks the sign-up screen.
        app.waitForText("شماره موبایل")
    }
}
