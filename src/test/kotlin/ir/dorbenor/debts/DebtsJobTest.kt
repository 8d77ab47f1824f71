package ir.dorbenor.debts

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText as withText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import ir.dorbenor.home.HomeSteps.signedInWithCar
import ir.dorbenor.home.HomeSteps.tap
import ir.dorbenor.payment.PaymentSteps.openCarDebts
import ir.dorbenor.payment.PaymentSteps.tapRowCheck
import ir.dorbenor.stubs.backend.CarRecord
import ir.dorbenor.testing.DorbenorAppRule
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Home's menu opens the car's debts, one `GET car/{carId}/debts` per type. A type the car lacks data for
 * asks for it in the car-info sheet (`PUT cars/{id}`), and then loads. The user unticks one freeway toll in the detail
 * sheet, and the payment button, with the ticked total, leads to the pre-invoice of the ticked rows.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h800dp")
class DebtsJobTest {
    private lateinit var car: CarRecord

    @get:Rule val app = DorbenorAppRule { car = signedInWithCar("09120000027", license = "100234567") }

    @Test
    fun ticksDebtsAndCompletesTheCarsData() {
        app.openCarDebts()
        app.waitForText("پرداخت (77,000 تومان)") // both freeway tolls are ticked by default
        app.waitForText("کد ملی مالک خودرو را وارد کنید") // Tehran traffic: NATIONAL_CODE_NEEDED

        completeCarInfo("0012345678")
        app.waitForText("پرداخت (195,000 تومان)") // Tehran traffic loads, ticked
        assertEquals("0012345678", car.nationalCode)

        app.waitForText("شماره VIN خودرو را وارد کنید") // the annual toll still wants the VIN
        completeCarInfo("IR123")
        app.waitForText("شماره‌ی شاسی (VIN) باید ۱۷ حرف و رقم باشد") // refused by the server
        app.compose.onNode(hasSetTextAction()).performTextReplacement("IRNA1234567890123")
        app.tap("ویرایش")
        app.waitForText("پرداخت (435,000 تومان)")
        assertEquals("IRNA1234567890123", car.vin)

        app.tap("عوارض آزادراهی")
        app.waitForText("2 مورد: 77,000 تومان")
        app.tapRowCheck("32,000 تومان") // the first row's
        app.waitForText("1 مورد: 45,000 تومان")
        app.waitForText("پرداخت (403,000 تومان)")
        app.compose.onAllNodes(withText("جزییات")).onFirst().performSemanticsAction(SemanticsActions.OnClick)
        app.waitForText("آزادراه تهران - قم") // the row's columns
        app.tap("تایید")
        app.tap("پرداخت (403,000 تومان)")
        app.waitForText("پیش فاکتور")
        assertEquals(setOf("fw-1002", "tt-2001", "at-1402"), app.backend.state.invoices.single().debtIds)
    }

    private fun completeCarInfo(value: String) {
        app.compose.onAllNodes(withText("تکمیل اطلاعات") and hasClickAction()).onFirst()
            .performSemanticsAction(SemanticsActions.OnClick)
        app.waitForText("تکمیل اطلاعات خودرو")
        app.compose.onNode(hasSetTextAction()).performTextInput(value)
        app.tap("ویرایش")
    }
}
