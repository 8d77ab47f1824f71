package ir.dorbenor.profile

import androidx.compose.ui.test.hasAnyDescendant
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performTextReplacement
import ir.dorbenor.home.DrawerSteps.tapDrawerItem
import ir.dorbenor.home.HomeSteps.signedIn
import ir.dorbenor.home.HomeSteps.tap
import ir.dorbenor.testing.DorbenorAppRule
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The drawer's "اطلاعات کاربری" opens the profile the server holds; the user changes the first name and fills
 * in the email, the national code and the IBAN. A national code too short is refused before anything is sent.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h800dp")
class ProfileJobTest {
    @get:Rule val app = DorbenorAppRule {
        signedIn(MOBILE)
        backend.state.user(MOBILE)!!.apply { firstName = "علی"; lastName = "رضایی" }
    }

    /** Types [text] into the profile's field that shows [shown] (its value or its label). */
    private fun type(shown: String, text: String) {
        // Matched as a substring of the field's text, so a field is found by its label while empty
        // and by its value once filled.
        val field = hasSetTextAction() and hasText(shown, substring = true)
        // Scrolls the list that holds the text fields until the field is on the 800dp screen,
        // where it can take text.
        app.compose.onNode(hasScrollAction() and hasAnyDescendant(hasSetTextAction())).performScrollToNode(field)
        app.compose.onNode(field).performTextReplacement(text)
    }

    @Test fun editProfile() {
        app.tapDrawerItem("profile", "اطلاعات کاربری")
        app.waitForText("رضایی")
        type("علی", "محمد")
        type("Email", "mohammad@example.com")
        type("کد ملی", "12345")
        app.tap("ثبت")
        app.waitForText("کد ملی وارد شده صحیح نمی باشد.")
        val user = app.backend.state.user(MOBILE)!!
        // The refused save left the server's first name as it was.
        assertEquals("علی", user.firstName)

        // The national code field now shows "12345", so it is found by that value rather than by
        // its label.
        type("12345", "0499370899")
        // Typed without "IR"; the field supplies that part.
        type("شماره شبا", "820540102680020817909002")
        app.tap("ثبت")
        app.waitForText("ثبت اطلاعات کاربری با موفقیت انجام شد.")
        assertEquals(
            listOf("محمد", "رضایی", "mohammad@example.com", "0499370899", "820540102680020817909002"),
            listOf(user.firstName, user.lastName, user.email, user.nationalCode, user.iban),
        )
    }

    private companion object { const val MOBILE = "09121110039" }
}
