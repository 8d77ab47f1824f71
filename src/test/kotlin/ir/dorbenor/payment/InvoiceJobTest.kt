package ir.dorbenor.payment

import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.performTextReplacement
import ir.dorbenor.home.HomeSteps.signedInWithCar
import ir.dorbenor.home.HomeSteps.tap
import ir.dorbenor.payment.PaymentSteps.openDebtInvoice
import ir.dorbenor.payment.PaymentSteps.openFreewayInvoiceLeavingTehranTraffic
import ir.dorbenor.payment.PaymentSteps.waitForDebtsLeftAfterTheFreewayTolls
import ir.dorbenor.payment.PaymentSteps.tapWalletSwitch
import ir.dorbenor.testing.DorbenorAppRule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TestName
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The pre-invoice of three ticked debts of two types (the stand-in prices them from its debt data), a
 * discount code that is refused and then one that is taken (the invoice is made again with its discount), the wallet
 * switch that takes the balance off the amount to pay, and the button that leads to the payment type.
 */
@RunWith(RobolectricTestRunner::class)
class InvoiceJobTest {
    private val mobile = "09120000028"

    /**
     * Order 0 sets methodName before the app rule's setup block reads it.
     */
    @get:Rule(order = 0) val test = TestName()

    @get:Rule(order = 1) val app = DorbenorAppRule {
        signedInWithCar(mobile, license = "100234567").apply { nationalCode = "0012345678" } // Tehran traffic loads too
        // Only theWalletPaysTheWholeInvoice gets 1,000,000 rials, which covers its 770,000
        // invoice. The other test gets 300,000 (30,000 toman), which covers only part of the
        // amount.
        backend.state.user(mobile)!!.balance = if (test.methodName == "theWalletPaysTheWholeInvoice") 1_000_000 else 300_000
    }

    /** A wallet that covers the invoice: its button pays from the wallet, then Debts show what is left of the car's. */
    @Test
    fun theWalletPaysTheWholeInvoice() {
        app.openFreewayInvoiceLeavingTehranTraffic()
        app.tapWalletSwitch()
        app.waitForText("پرداخت از کیف پول")
        app.tap("پرداخت از کیف پول")
        app.waitForDebtsLeftAfterTheFreewayTolls()
        assertTrue(app.backend.state.invoices.single().paid)
        // 1,000,000 - 770,000 = 230,000 rials.
        assertEquals(230_000, app.backend.state.user(mobile)!!.balance) // 1,000,000 less 770,000 rials
        // The wallet paid all of it, so no gateway payment is recorded.
        assertEquals(emptyList<Any>(), app.backend.state.payments)
    }

    @Test
    fun preInvoiceWithADiscountCodeAndTheWallet() {
        app.openDebtInvoice("195,000")
        app.waitForText("195,000") // 320,000 + 450,000 + 1,180,000 rials, in toman
        app.waitForText("پرداخت (195,000 تومان)")
        val first = app.backend.state.invoices.single()
        // Prices are in rials: 1,950,000 rials is the 195,000 toman shown.
        assertEquals(1_950_000, first.price)
        assertEquals(setOf("fw-1001", "fw-1002", "tt-2001"), first.debtIds)

        app.tap("ثبت کد تخفیف")
        app.compose.onNode(hasSetTextAction()).performTextReplacement("WRONG")
        app.tap("ثبت کد")
        app.waitForText("کد تخفیف وارد شده صحیح نمی\u200cباشد.")
        // A refused code creates no new invoice.
        assertEquals(1, app.backend.state.invoices.size)

        app.compose.onNode(hasSetTextAction()).performTextReplacement("NOROOZ")
        app.tap("ثبت کد")
        app.waitForText("پرداخت (175,500 تومان)") // less 10%
        // 10% of 1,950,000 is 195,000 rials, leaving 1,755,000 rials, shown as 175,500 toman.
        assertEquals(195_000, app.backend.state.invoices.last().discount)
        app.waitForText("NOROOZ")

        app.tapWalletSwitch()
        app.waitForText("استفاده از اعتبار")
        app.waitForText("پرداخت (145,500 تومان)") // less the 30,000 toman of the wallet

        app.tap("پرداخت (145,500 تومان)")
        app.waitForText("روش پرداخت خود را انتخاب کنید:")
        app.waitForText("درگاه بانکی")
    }
}
