package ir.dorbenor.home

import android.content.Intent
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.espresso.Espresso
import ir.dorbenor.authentication.LoginSteps.HOME_MENU_ITEM
import ir.dorbenor.core.domain.DataResult
import ir.dorbenor.home.DrawerSteps.GIFT_CODE
import ir.dorbenor.home.DrawerSteps.TOP_UP
import ir.dorbenor.home.DrawerSteps.openDrawer
import ir.dorbenor.home.DrawerSteps.tapDrawerItem
import ir.dorbenor.home.HomeSteps.signedIn
import ir.dorbenor.home.HomeSteps.startedActivity
import ir.dorbenor.home.HomeSteps.webViewUrl
import ir.dorbenor.testing.DorbenorAppRule
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Opening the drawer fetches the profile (the wallet's balance) and the server's items, which are kept in
 * the DataStore; each item does what its target type says (Toast, Browser, WebView, Page; the sheets have their
 * own job tests), and "افزایش اعتبار" opens the top-up page in the web view.
 */
@RunWith(RobolectricTestRunner::class)
class DrawerJobTest {
    private val mobile = "09120000018"

    @get:Rule val app = DorbenorAppRule { signedIn(mobile) }

    @Test
    fun theDrawerShowsTheServersItemsAndEachDoesWhatItsTargetTypeSays() {
        app.waitForText(HOME_MENU_ITEM)
        app.backend.state.user(mobile)!!.balance = 1_250_000
        app.openDrawer()
        app.waitForText(GIFT_CODE)
        app.waitForText("125,000 تومان")
        assertTrue(app.hasText("تراکنش‌ها"))
        val cached = (runBlocking { app.dataStore.latestDrawerItems.first() } as DataResult.Success).value!!
        assertTrue(cached, "\"gift-code\"" in cached && "\"fuel-card\"" in cached)

        app.tapDrawerItem("fuel-card", "کارت سوخت")
        app.waitForText("درخواست کارت سوخت به‌زودی در دربنور فعال می‌شود")
        app.waitForNoText("درخواست کارت سوخت به‌زودی در دربنور فعال می‌شود") // the alert lies over the hamburger button

        app.tapDrawerItem("blog", "وبلاگ دربنور")
        assertEquals("https://blog.app.example", app.startedActivity(Intent.ACTION_VIEW).dataString)

        app.tapDrawerItem("rules", "قوانین و مقررات")
        awaitWebView("https://app.example/rules")
        Espresso.pressBack()

        app.openDrawer()
        app.compose.onNodeWithText(TOP_UP).performClick()
        awaitWebView("https://app.example/user/topup?app=true")
        Espresso.pressBack()

        // a Page item navigates to its route: Transactions, empty for a user who has paid nothing
        app.tapDrawerItem("transactions", "تراکنش‌ها")
        app.waitForText("لیست مورد نظر خالی\u200c است.")
    }

    private fun awaitWebView(url: String) = app.waitUntil { app.webViewUrl() == url }
}
