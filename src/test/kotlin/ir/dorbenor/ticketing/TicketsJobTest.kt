package ir.dorbenor.ticketing

import androidx.compose.ui.test.hasAnyDescendant
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performImeAction
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipeDown
import androidx.test.espresso.Espresso
import ir.dorbenor.home.DrawerSteps.tapDrawerItem
import ir.dorbenor.home.HomeSteps.signedIn
import ir.dorbenor.home.HomeSteps.tap
import ir.dorbenor.stubs.backend.Ticket
import ir.dorbenor.stubs.backend.TicketMessage
import ir.dorbenor.stubs.backend.replyToTicket
import ir.dorbenor.testing.DorbenorAppRule
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The drawer's "پشتیبانی" lists the user's tickets (one answered already); a new ticket sent first without a
 * title is refused, then sent, and its chat opens; the user adds a message, support replies (the stand-in's call);
 * back on the list both tickets show, and the new one's chat shows the reply. A first page that fails loads on retry.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h800dp")
class TicketsJobTest {
    /**
     * Seeded before launch: one ticket with the user's question and support's answer, so the list
     * shows it as answered.
     */
    @get:Rule val app = DorbenorAppRule {
        signedIn(MOBILE)
        val state = backend.state
        // Owned by the signed-in user, so it is in that user's list.
        state.tickets += Ticket(state.nextId(), state.user(MOBILE)!!.id, "کارت سوخت", "support").apply {
            messages += TicketMessage("کارت سوخت من کی می‌رسد؟", fromSupport = false)
            messages += TicketMessage("تا یک هفته دیگر", fromSupport = true)
        }
    }

    /**
     * The label is matched as a substring and can fit more than one node; the first is taken.
     */
    private fun field(label: String) = app.compose.onAllNodes(hasSetTextAction() and hasText(label, substring = true)).onFirst()

    @Test fun newTicketAndItsChat() {
        app.tapDrawerItem("ticket-list", "پشتیبانی")
        app.waitForText("کارت سوخت")
        app.waitForText("پاسخ داده شده")

        app.tap("تیکت جدید")
        app.waitForText("تایید و ادامه")
        // Only the question is filled; the title stays empty.
        field("سوال").performTextInput("پول کم شد ولی عوارض پرداخت نشد")
        app.tap("تایید و ادامه")
        app.waitForText("عنوان تیکت مقدار دهی نشده است.")
        // Still only the seeded ticket: the refused form sent nothing.
        assertEquals(1, app.backend.state.tickets.size)

        field("عنوان").performTextInput("پرداخت ناموفق")
        app.tap("تایید و ادامه")
        // The new ticket's chat has opened and shows its first message.
        app.waitForText("پول کم شد ولی عوارض پرداخت نشد")
        val ticket = app.backend.state.tickets.single { it.title == "پرداخت ناموفق" }
        assertEquals(listOf("پول کم شد ولی عوارض پرداخت نشد"), ticket.messages.map { it.text })

        // The chat has one text field, so `onNode`, which needs a single match, finds it.
        app.compose.onNode(hasSetTextAction()).performTextInput("شماره پیگیری 1234")
        // The keyboard action sends the message.
        app.compose.onNode(hasSetTextAction()).performImeAction()
        app.waitUntil { ticket.messages.size == 2 }
        app.waitForText("شماره پیگیری 1234")

        app.backend.state.replyToTicket(ticket.id, "مبلغ به کیف پول شما برگشت")
        assertEquals("ANSWERED", ticket.status)

        // back on the list both tickets show; the new one's chat loads the thread with support's reply
        Espresso.pressBack()
        app.waitForText("پرداخت ناموفق")
        app.waitForText("کارت سوخت")
        app.tap("پرداخت ناموفق")
        app.waitForText("مبلغ به کیف پول شما برگشت")
    }

    @Test fun aFailedFirstPageLoadsOnRetry() {
        // Only the first `tickets` call fails, so the retry gets the list.
        app.backend.failNext("tickets")
        app.tapDrawerItem("ticket-list", "پشتیبانی")
        app.waitForText("خطا در دریافت لیست! ،تلاش مجدد") // the view model drops the server's message
        app.tap("خطا در دریافت لیست! ،تلاش مجدد")
        app.waitForText("کارت سوخت")
    }

    private companion object { const val MOBILE = "09121110042" }
}
