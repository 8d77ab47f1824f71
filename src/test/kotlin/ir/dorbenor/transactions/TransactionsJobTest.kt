package ir.dorbenor.transactions

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.performScrollToIndex
import androidx.compose.ui.test.hasAnyDescendant
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performSemanticsAction
import ir.dorbenor.home.CarSteps.signedInWithCars
import ir.dorbenor.home.CarSteps.waitForHomeOf
import ir.dorbenor.persianCalendar.PersianCalendar
import ir.dorbenor.stubs.backend.BackendState
import ir.dorbenor.stubs.backend.Payment
import ir.dorbenor.testing.DorbenorAppRule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The car menu's "تاریخچه تراکنش" lists the user's wallet moves page by page (eleven bank top-ups and one debt
 * invoice paid from the wallet); the invoice's "جزئیات" opens its items with their Persian dates and prices, on retry
 * after a failed first load too.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h800dp")
class TransactionsJobTest {
    @get:Rule val app = DorbenorAppRule {
        signedInWithCars(MOBILE, "100234567" to "پژو")
        val state = backend.state
        repeat(11) { topUp(state, 100_000 + 10_000 * it) }
        state.createInvoice(MOBILE, 770_000, "پرداخت بدهی").apply { debtIds = setOf("fw-1001", "fw-1002"); serviceType = "FREEWAY" }
            .also { assertTrue(state.payFromWallet(state.user(MOBILE)!!, it)) }
    }

    /** Opens "تاریخچه تراکنش", the car menu's item, from Home. */
    private fun openHistory() {
        app.waitForHomeOf("پژو")
        app.waitForText("تاریخچه تراکنش")
        app.compose.onNodeWithText("تاریخچه تراکنش", useUnmergedTree = true).performClick()
    }

    /** What a paid bank top-up leaves in the stand-in: a payment, paid, and the wallet credited. */
    private fun topUp(state: BackendState, amount: Int) {
        val user = state.user(MOBILE)!!
        state.payments += Payment(state.nextId(), user.id, amount, null, "SEP", null, "key", "token")
        state.markPaid(state.payments.last().id)
    }

    @Test fun theHistoryListsTheWalletMovesAndAnInvoicesItems() {
        openHistory()
        // newest first: the invoice (77,000 toman out), then the top-ups (the last of them 20,000 toman in)
        app.waitForText("پرداخت بدهی")
        app.waitForText("77,000- تومان")
        app.waitForText("20,000 تومان")
        val list = app.compose.onNode(hasScrollAction() and hasAnyDescendant(hasText("تاریخ: ", substring = true)))
        // the first top-up (10,000 toman) is the twelfth row: it comes with the second page
        // the list asks for the next page as its first visible row moves
        app.waitUntil { runCatching { list.performScrollToIndex(0); list.performScrollToIndex(10) }; app.hasText("10,000 تومان") }
        assertTrue(app.hasText("تاریخ: ${PersianCalendar().persianLongDate}"))

        list.performScrollToIndex(0)
        app.waitForText("جزئیات")
        app.compose.onAllNodesWithText("جزئیات", useUnmergedTree = true)[0].performClick()
        app.waitForText("آزادراه تهران - قم")
        app.waitForText("آزادراه تهران - شمال")
        app.waitForText("32,000 تومان")
        app.waitForText("45,000 تومان")
        app.waitForText("پرداخت شده")
        app.waitForText(PersianCalendar().persianLongDate) // the invoice's date, today's

        val state = app.backend.state
        val user = state.user(MOBILE)!!
        assertEquals(11, state.payments.count { it.userId == user.id && it.paid })
        assertEquals(1_650_000 - 770_000, user.balance)
    }

    @Test fun aFailedInvoiceDetailLoadsOnRetry() {
        openHistory()
        app.waitForText("جزئیات")
        app.backend.failNext("invoices/${app.backend.state.invoices.single().id}")
        app.compose.onAllNodesWithText("جزئیات", useUnmergedTree = true)[0].performClick()
        app.waitForText("،تلاش مجدد")
        app.compose.onNode(hasText("،تلاش مجدد", substring = true) and hasClickAction()).performSemanticsAction(SemanticsActions.OnClick)
        app.waitForText("آزادراه تهران - قم") // the first page again, not the (empty) second
    }

    companion object { const val MOBILE = "09121110033" }
}
