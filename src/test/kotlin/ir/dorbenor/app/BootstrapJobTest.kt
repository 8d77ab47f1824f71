package ir.dorbenor.app

import androidx.test.core.app.ApplicationProvider
import ir.dorbenor.CustomApplication
import ir.dorbenor.testing.DorbenorAppRule
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The launcher starts CustomApplication, then MainActivity, whose first screen is the splash. */
@RunWith(RobolectricTestRunner::class)
class BootstrapJobTest {
    // the splash motion waits for the compose clock: hold it to see the splash
    @get:Rule val app = DorbenorAppRule { compose.mainClock.autoAdvance = false }

    @Test
    fun bootstrapShowsTheSplash() {
        // Robolectric builds the application named in the manifest, so this checks that the app
        // class is CustomApplication.
        assertTrue(ApplicationProvider.getApplicationContext<android.app.Application>() is CustomApplication)
        // This splash text is only reachable because the compose clock is held in the rule above.
        app.waitForText("Example Labs All Rights Reserved")
    }
}
