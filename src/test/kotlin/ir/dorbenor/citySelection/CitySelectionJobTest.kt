package ir.dorbenor.citySelection

import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import ir.dorbenor.authentication.LoginSteps.HOME_MENU_ITEM
import ir.dorbenor.home.DrawerSteps.tapDrawerItem
import ir.dorbenor.home.HomeSteps.signedIn
import ir.dorbenor.testing.DorbenorAppRule
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TestName
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The drawer's "انتخاب شهر" lists the provinces and their cities; the user's city is Tehran. A tap on a
 * province's title picks nothing; the search narrows the list to "کرج", whose tap sends it with the profile and
 * goes back to Home. A user without a city picks one the same way.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h800dp")
class CitySelectionJobTest {
    /**
     * Order 0 so the method name is set before the app rule's setup reads it.
     */
    @get:Rule(order = 0) val test = TestName()
    @get:Rule(order = 1) val app = DorbenorAppRule {
        signedIn(MOBILE)
        // Every test but pickACityWithoutOne starts with Tehran, id 1.
        if (test.methodName != "pickACityWithoutOne") backend.state.user(MOBILE)!!.city = mapOf("id" to 1, "name" to "تهران")
    }

    @Test fun searchAndPickACity() {
        app.tapDrawerItem("city-selection", "انتخاب شهر")
        app.waitForText("شهریار")
        app.waitForText("البرز")
        // A province title; tapping it must not pick or send anything.
        app.compose.onNodeWithText("البرز").performClick()
        searchKar()
        // Still Tehran: neither the title's tap nor the search sent a city.
        assertEquals(1, app.backend.state.user(MOBILE)!!.city!!["id"])

        app.compose.onNodeWithText("کرج").performClick()
        // back on Home, which shows the city; the view model's message comes a second after it went back, by which
        // time the screen's view model is cleared, so it does not show here
        app.waitForText(HOME_MENU_ITEM)
        app.waitForText("کرج")
        // The id comes back as a Number type that may not be Int, hence toInt before comparing
        // with 5.
        assertEquals(5, (app.backend.state.user(MOBILE)!!.city!!["id"] as Number).toInt())
    }

    @Test fun pickACityWithoutOne() {
        app.tapDrawerItem("city-selection", "انتخاب شهر")
        app.waitForText("شهریار")
        searchKar()
        app.compose.onNodeWithText("کرج").performClick()
        app.waitForText(HOME_MENU_ITEM)
        assertEquals(5, (app.backend.state.user(MOBILE)!!.city!!["id"] as Number).toInt())
    }

    /** Searches "کر", which leaves کرج and hides شهریار. */
    private fun searchKar() {
        app.compose.onNodeWithContentDescription("search icon").performClick()
        // The search field exists only after the icon is tapped.
        app.waitUntil { app.compose.onAllNodes(hasSetTextAction()).fetchSemanticsNodes().isNotEmpty() }
        app.compose.onNode(hasSetTextAction()).performTextInput("کر")
        // Shahriar gone is the sign the filter has applied.
        app.waitForNoText("شهریار")
    }

    private companion object { const val MOBILE = "09121110040" }
}
