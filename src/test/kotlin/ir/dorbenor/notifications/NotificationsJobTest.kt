package ir.dorbenor.notifications

import androidx.compose.ui.test.hasAnyDescendant
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.performScrollToIndex
import androidx.compose.ui.test.SemanticsMatcher
import ir.dorbenor.home.DrawerSteps.tapDrawerItem
import ir.dorbenor.home.HomeSteps.signedIn
import ir.dorbenor.testing.DorbenorAppRule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The drawer's "اعلان‌ها" opens the inbox (the user's own notification among everyone's); the list pages on
 * as it scrolls, to the second page's rows.
 */
@RunWith(RobolectricTestRunner::class)
class NotificationsJobTest {
    @get:Rule val app = DorbenorAppRule { signedIn(MOBILE) }

    @Test fun theInboxShowsTheUsersNotificationsPageByPage() {
        app.waitForText("خدمات خودرو") // Home, which the drawer opens over
        app.tapDrawerItem("notifications", "اعلان‌ها")
        app.waitForText("به‌روزرسانی دربنور")
        app.waitForText("نسخه‌ی تازه‌ی دربنور با امکان پرداخت خودکار آماده است.")
        // the user's own notification is the fourth; the eleventh and later come with the second page
        // the list found once by its rows, then by its node id (its rows change as it scrolls)
        val listId = app.compose.onNode(hasScrollAction() and hasAnyDescendant(hasText("دربنور", substring = true))).fetchSemanticsNode().id
        val list = app.compose.onNode(SemanticsMatcher("the inbox list") { it.id == listId })
        // Index 3 is the fourth row, the user's own notification. "مفاصا حساب" is on a later page,
        // so it must not be shown yet.
        list.performScrollToIndex(3)
        app.waitForText("پرداخت موفق")
        assertFalse(app.hasText("مفاصا حساب"))
        // the list asks for the next page as its first visible row moves
        app.waitUntil { runCatching { list.performScrollToIndex(0); list.performScrollToIndex(10); list.performScrollToIndex(12) }; app.hasText("ثبت سوخت") }
        app.waitForText("مصرف سوخت خودرو را در دربنور ثبت و مقایسه کنید.")
        // Index 11 is the twelfth row, which only the second page brings.
        list.performScrollToIndex(11)

        app.waitForText("مفاصا حساب عوارض سالیانه را از منوی خودرو دریافت کنید.")
        // nothing of the inbox changes the stand-in's state
        assertEquals(listOf(MOBILE), app.backend.state.users.map { it.mobile })
    }

    /**
     * The same mobile signs in and is the only user expected in backend.state at the end.
     */
    companion object { const val MOBILE = "09121110041" }
}
