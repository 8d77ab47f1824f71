package ir.dorbenor.home

import ir.dorbenor.home.HomeSteps.signedInWithCar
import ir.dorbenor.home.HomeSteps.tapMenuBanner
import ir.dorbenor.home.HomeSteps.webViewUrl
import ir.dorbenor.testing.DorbenorAppRule
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * A signed-in user with a car lands on Home, which shows the stand-in's menu for that car and the bottom
 * bar; a tap on a `WebView` menu item (the menu's banner) opens the in-app web view on the item's address.
 */
@RunWith(RobolectricTestRunner::class)
class HomeDashboardJobTest {
    private val mobile = "09120000013"

    @get:Rule val app = DorbenorAppRule {
        signedInWithCar(mobile)
    }

    @Test
    fun homeShowsTheCarsMenuAndBottomBarAndAWebViewItemOpensItsAddress() {
        app.waitForText("عوارض آزادراهی")
        // The plate in this title comes from signedInWithCar's default license "120234567".
        app.waitForText("خدمات 12 ب 345")
        app.waitForText("خانه")

        app.tapMenuBanner()

        // webViewUrl stays null until a WebView is in the window, so reading it before this wait
        // could fail.
        app.waitUntil { app.webViewUrl() != null }
        assertEquals("https://app.example/auto-pay", app.webViewUrl())
        // The menu's text is gone once the web view has replaced Home.
        app.waitForNoText("عوارض آزادراهی")
    }
}
