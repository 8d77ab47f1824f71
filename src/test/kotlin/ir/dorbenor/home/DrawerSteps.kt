package ir.dorbenor.home

import androidx.compose.ui.test.hasAnyDescendant
import androidx.compose.ui.test.hasScrollToKeyAction
import androidx.compose.ui.test.hasText as textIs
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToKey
import ir.dorbenor.authentication.LoginSteps.HOME_MENU_ITEM
import ir.dorbenor.testing.DorbenorAppRule

/** What a user does with Home's drawer, for the drawer and account job tests. */
internal object DrawerSteps {
    const val TOP_UP = "افزایش اعتبار"
    /** A drawer item that only the server's list has, not the built-in one. */
    const val GIFT_CODE = "ثبت کد هدیه"


    /** Opens the drawer with Home's hamburger button. */
    fun DorbenorAppRule.openDrawer() {
        waitForText(HOME_MENU_ITEM)
        compose.onNodeWithContentDescription("منو").performClick()
        waitForText(TOP_UP)
    }

    /** Opens the drawer, scrolls it to the item named [name] (the list's key) once listed, and taps its [title]. */
    fun DorbenorAppRule.tapDrawerItem(name: String, title: String) {
        openDrawer()
        val list = compose.onNode(hasScrollToKeyAction() and hasAnyDescendant(textIs(TOP_UP)))
        waitUntil { runCatching { list.performScrollToKey(name) }.isSuccess && hasText(title) }
        compose.onNodeWithText(title).performClick()
    }

}
