package ir.dorbenor.splash

import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import ir.dorbenor.testing.DorbenorAppRule
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The splash checks the version (`GET version`) and routes on. Here the first check fails: the retry button
 * starts it over, the version is up to date, and on this first launch the walk-through follows.
 */
@RunWith(RobolectricTestRunner::class)
class VersionGateJobTest {
    /**
     * Set before launch, so the app's very first version check fails.
     */
    @get:Rule val app = DorbenorAppRule { backend.failNext("version") }

    @Test
    fun versionGateRetriesThenRoutesTheFirstLaunchToTheWalkThrough() {
        app.waitForText("تلاش مجدد")
        app.compose.onNodeWithText("تلاش مجدد").performClick()
        // A walk-through text: the retry passed the gate and this first launch was routed there.
        app.waitForText("پرداخت در لحظه")
        // Reaching the walk-through stored the first launch as done.
        assertFalse(runBlocking { app.dataStore.isFirstLaunch.first() })
    }
}
