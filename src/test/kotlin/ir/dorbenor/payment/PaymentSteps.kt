package ir.dorbenor.payment

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasAnySibling
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasText as withText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.performSemanticsAction
import ir.dorbenor.home.HomeSteps.tap
import ir.dorbenor.testing.DorbenorAppRule
import java.net.HttpURLConnection
import java.net.URL

/** The steps to the pre-invoice that the invoice and payment-type job tests share. */
internal object PaymentSteps {
    /** The pre-invoice title. */
    const val INVOICE = "پیش فاکتور"

    /**
     * From Home: the car's debts by its menu's freeway item, once the car's own menu is there ("مفاصا حساب" is only in
     * it): the car-less menu, shown while the car's loads, has an item of the same title that opens the add-car sheet.
     */
    fun DorbenorAppRule.openCarDebts() {
        waitForText("مفاصا حساب")
        tap("عوارض آزادراهی")
    }

    /** From Home: the car's debts (Home's menu), then their payment button, which shows [total], to the pre-invoice. */
    fun DorbenorAppRule.openDebtInvoice(total: String) {
        openCarDebts()
        waitForText("پرداخت ($total تومان)")
        tap("پرداخت ($total تومان)")
        waitForText(INVOICE)
    }

    /**
     * From Home, for a car whose owner's national code is on file: the debts, Tehran traffic's one row unticked in its
     * sheet, then the pre-invoice of the two freeway tolls (77,000); Tehran traffic's 118,000 stays for later.
     */
    fun DorbenorAppRule.openFreewayInvoiceLeavingTehranTraffic() {
        openCarDebts()
        waitForText("پرداخت (195,000 تومان)")
        tap("طرح ترافیک تهران")
        // The sheet shows Tehran traffic's single row before its check is tapped.
        waitForText("1 مورد: 118,000 تومان")
        tapRowCheck("118,000 تومان")
        // 195,000 - 118,000 = 77,000 toman, the two freeway tolls.
        waitForText("پرداخت (77,000 تومان)")
        tap("پرداخت (77,000 تومان)")
        waitForText(INVOICE)
    }

    /** Debts again, for the same car: the freeway tolls paid, Tehran traffic's 118,000 left and ticked. */
    fun DorbenorAppRule.waitForDebtsLeftAfterTheFreewayTolls() {
        waitForText("طرح ترافیک تهران")
        waitForText("پرداخت (118,000 تومان)")
    }

    /** In a debt's detail sheet, ticks or unticks the first row of [price]. */
    fun DorbenorAppRule.tapRowCheck(price: String) {
        // If several rows share [price], only the first one is toggled. The click goes through the
        // semantics action, not a touch.
        compose.onAllNodes(hasContentDescription("check icon") and hasAnySibling(withText(price)))
            .onFirst().performSemanticsAction(SemanticsActions.OnClick)
    }

    /** A request to the stand-in (its bank gateway), redirects not followed. */
    fun open(url: String, method: String = "GET") = (URL(url).openConnection() as HttpURLConnection).apply {
        requestMethod = method
        // Without following redirects, the caller can read the 302 and its Location, which is the
        // app's deep link.
        instanceFollowRedirects = false
    }

    /** Taps the wallet switch of the pre-invoice: the tappable beside "use the wallet" and the balance under it. */
    fun DorbenorAppRule.tapWalletSwitch() {
        // The switch is found by position: the first clickable in the unmerged tree whose vertical
        // centre falls between the top of this text and the bottom of the balance line.
        val top = node("استفاده از کیف پول").boundsInRoot.top
        val bottom = node("اعتبار:").boundsInRoot.bottom
        val switch = compose.onAllNodes(hasClickAction(), useUnmergedTree = true).fetchSemanticsNodes()
            .first { it.boundsInRoot.center.y in top..bottom }
        // Matching by id makes the node found above the one that is clicked.
        compose.onNode(SemanticsMatcher("switch") { it.id == switch.id }, useUnmergedTree = true)
            .performSemanticsAction(SemanticsActions.OnClick)
    }

    /**
     * Substring match, because the balance line holds more than its label. first() throws if the
     * text is absent.
     */
    private fun DorbenorAppRule.node(text: String) =
        compose.onAllNodesWithText(text, substring = true, useUnmergedTree = true).fetchSemanticsNodes().first()
}
