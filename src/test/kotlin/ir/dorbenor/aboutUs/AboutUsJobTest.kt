/*
 * Robolectric tests open the drawer's about-us item as a signed-in user and wait for the version
 * text. They then check that the app's name shows, or that back removes the version text while the
 * activity keeps running.
 */
package ir.dorbenor.aboutUs

import androidx.test.espresso.Espresso
import ir.dorbenor.home.DrawerSteps.tapDrawerItem
import ir.dorbenor.home.HomeSteps.signedIn
import ir.dorbenor.testing.DorbenorAppRule
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The drawer's "درباره ما" sheet shows the app's name and version; back closes it and the app stays. */
@RunWith(RobolectricTestRunner::class)
class AboutUsJobTest {
    /**
     * Before each test, the rule starts the app signed in with this mobile number.
     */
    @get:Rule val app = DorbenorAppRule { signedIn("09120000023") }

    @Test
    fun theSheetShowsTheAppsNameAndVersion() {
        app.tapDrawerItem("about-us", "درباره ما")
        app.waitForText("نسخه 4.1.6")
        assertTrue(app.hasText("دربنر"))
    }

    @Test
    fun backClosesTheSheet() {
        app.tapDrawerItem("about-us", "درباره ما")
        app.waitForText("نسخه 4.1.6")
        Espresso.pressBack()
        app.waitForNoText("نسخه 4.1.6")
        // isFinishing is false, so back only closed the sheet and did not finish the activity.
        assertFalse(app.compose.activity.isFinishing)
    }
}
