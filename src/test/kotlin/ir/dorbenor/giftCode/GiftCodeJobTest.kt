package ir.dorbenor.giftCode

import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextClearance
import androidx.compose.ui.test.performTextInput
import ir.dorbenor.home.DrawerSteps.GIFT_CODE
import ir.dorbenor.home.DrawerSteps.tapDrawerItem
import ir.dorbenor.home.HomeSteps.signedIn
import ir.dorbenor.testing.DorbenorAppRule
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The drawer's gift-code sheet sends the typed code; an unknown code shows the server's error and leaves
 * the wallet as it was, a valid one credits the wallet and shows the server's message as a success alert.
 */
@RunWith(RobolectricTestRunner::class)
class GiftCodeJobTest {
    private val mobile = "09120000020"

    @get:Rule val app = DorbenorAppRule { signedIn(mobile) }

    private fun codeFields() = app.compose.onAllNodes(hasSetTextAction()).fetchSemanticsNodes().size

    private fun send(code: String) {
        app.compose.onNode(hasSetTextAction()).performTextClearance()
        app.compose.onNode(hasSetTextAction()).performTextInput(code)
        app.compose.onNodeWithText("ثبت").performClick()
    }

    @Test
    fun anUnknownCodeShowsItsErrorAndAValidOneCreditsTheWallet() {
        val user = app.backend.state.user(mobile)!!
        app.tapDrawerItem("gift-code", GIFT_CODE)
        app.waitUntil { codeFields() == 1 }

        send("WELCOM")
        app.waitForText("کد وارد شده معتبر نیست")
        assertEquals(0, user.balance)

        send("welcome")
        app.waitForText("مبلغ 50,000 تومان به کیف پول شما اضافه شد")
        assertEquals(500_000, user.balance)
        assertEquals(setOf("WELCOME"), user.usedGiftCodes)
        app.waitUntil { codeFields() == 0 } // the sheet closes
    }
}
