package ir.dorbenor.authentication

import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextClearance
import androidx.compose.ui.test.performTextInput
import ir.dorbenor.testing.DorbenorAppRule

/** What a user does on the sign-up and code screens, for the login job tests. */
internal object LoginSteps {
    const val MOBILE_LABEL = "شماره موبایل"
    const val SEND_CODE = "دریافت کد ورود"
    const val LOGIN = "ورود"
    /** The title of the stand-in's main menu for a user without a car, on Home. */
    const val HOME_MENU_ITEM = "خدمات خودرو"

    /**
     * Must match the code screen's text exactly, mobile included.
     */
    fun codeScreenText(mobile: String) = "کد ورود پیامک شده به شماره $mobile"

    /** Types [mobile] on the sign-up screen and asks for a code. */
    fun DorbenorAppRule.requestCode(mobile: String) {
        waitForText(MOBILE_LABEL)
        // onNode needs exactly one text field here. It is cleared first so a prefilled number is
        // not added to.
        compose.onNode(hasSetTextAction()).performTextClearance()
        compose.onNode(hasSetTextAction()).performTextInput(mobile)
        compose.onNodeWithText(SEND_CODE).performClick()
    }

    /** Asks for a code for [mobile] and logs in with the one the server sent. */
    fun DorbenorAppRule.logIn(mobile: String) {
        requestCode(mobile)
        waitForText(codeScreenText(mobile))
        // Fails here if the server has recorded no code for this mobile.
        enterCode(backend.state.lastOtp(mobile)!!)
    }

    /** Types [code] into the code screen's first field (the 5-digit code) and taps the login button. */
    fun DorbenorAppRule.enterCode(code: String) {
        // The code screen may hold more than one text field. The code goes in the first.
        val codeField = compose.onAllNodes(hasSetTextAction())[0]
        codeField.performTextClearance()
        codeField.performTextInput(code)
        compose.onNodeWithText(LOGIN).performClick()
    }
}
