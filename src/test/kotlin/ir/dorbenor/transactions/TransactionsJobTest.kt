package ir.dorbenor.transactions

import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.performScrollToNode
import ir.dorbenor.home.DrawerSteps.tapDrawerItem
import ir.dorbenor.home.HomeSteps.signedInWithCar
import ir.dorbenor.home.HomeSteps.tap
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

/**
 * Job 33: the drawer's "تراکنش‌ها" lists the user's wallet moves page by page (eleven bank top-ups and one debt
 * invoice paid from the wallet); the invoice's "جزئیات" opens its items (the detail fails once: retried) with their
 * Persian dates and prices.
 */
@RunWith(RobolectricTestRunner::class)
class TransactionsJobTest {
    @get:Rule val app = DorbenorAppRule {
        signedInWithCar(MOBILE, "100234567")
        val state = backend.state
        repeat(11) { topUp(state, 100_000 + 10_000 * it) }
        state.createInvoice(MOBILE, 770_000, "پرداخت بدهی").apply { debtIds = setOf("fw-1001", "fw-1002"); serviceType = "FREEWAY" }
            .also { assertTrue(state.payFromWallet(state.user(MOBILE)!!, it)) }
        backend.failNext("invoices/{id}")
    }

    /** What a paid bank top-up leaves in the stand-in: a payment, paid, and the wallet credited. */
    private fun topUp(state: BackendState, amount: Int) {
        val user = state.user(MOBILE)!!
        state.payments += Payment(state.nextId(), user.id, amount, null, "SEP", null, "key", "token")
        state.markPaid(state.payments.last().id)
    }

    @Test fun theHistoryListsTheWalletMovesAndAnInvoicesItems() {
        app.tapDrawerItem("transactions", "تراکنش‌ها")
        // newest first: the invoice (77,000 toman out), then the top-ups (the last of them 20,000 toman in)
        app.waitForText("پرداخت بدهی")
        app.waitForText("77,000- تومان")
        app.waitForText("20,000 تومان")
        val list = app.compose.onNode(hasScrollAction())
        // the first top-up (10,000 toman) is the twelfth row: it comes with the second page
        app.waitUntil { runCatching { list.performScrollToNode(hasText("10,000 تومان")) }.isSuccess }
        assertTrue(app.hasText("تاریخ: ${PersianCalendar().persianLongDate}"))

        list.performScrollToNode(hasText("پرداخت بدهی"))
        app.tap("جزئیات")
        app.waitForText("،تلاش مجدد")
        app.tap("Server Error ،تلاش مجدد")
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

    companion object { const val MOBILE = "09121110033" }
}
