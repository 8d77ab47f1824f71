package ir.dorbenor.debts

import android.content.Intent
import android.net.Uri
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText as withText
import androidx.compose.ui.test.performSemanticsAction
import ir.dorbenor.home.HomeSteps.signedInWithCar
import ir.dorbenor.home.HomeSteps.tap
import ir.dorbenor.testing.DorbenorAppRule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TestName
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * What the debts rest on: the deep link's `filterTypes` (a comma list) and `carId`, which decide the debts fetched
 * and so the invoice body; each missing-data error code asking, in the car-info sheet, for just the fields it names.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h800dp")
class DebtsRulesTest {
    private val deepLink = Intent(Intent.ACTION_VIEW)

    @get:Rule(order = 0) val test = TestName()

    @get:Rule(order = 1) val app = DorbenorAppRule(deepLink) {
        val withCarData = test.methodName != "eachMissingDataErrorAsksForItsFields"
        signedInWithCar("09120000127", license = "120234567") // Home's car, without debts
        val car = signedInWithCar("09120000127", license = "100234567")
        if (withCarData) car.apply { vin = "IRNA1234567890123"; nationalCode = "0012345678" }
        deepLink.data = Uri.parse("dorbenor://open/base/Debts?filterTypes=FREEWAY,ANNUAL_TOLL&carId=${car.id}&secret=")
    }

    @Test
    fun theDeepLinksTypesAndCarMakeTheInvoice() {
        app.waitForText("کد VIN خودرو: IR*************23") // the annual toll of the deep link's car (10 ب 345 - 67)
        app.waitForText("77,000 تومان")
        assertFalse(app.hasText("طرح ترافیک تهران"))

        app.compose.onNode(withText("پرداخت (", substring = true) and hasClickAction()).performSemanticsAction(SemanticsActions.OnClick)
        app.waitForText("پیش فاکتور")
        val invoice = app.backend.state.invoices.single()
        assertEquals(setOf("fw-1001", "fw-1002", "at-1402") to 3_170_000, invoice.debtIds to invoice.price) // no Tehran traffic
    }

    @Test
    fun eachMissingDataErrorAsksForItsFields() {
        app.waitForText("شماره VIN و کد ملی مالک خودرو را وارد کنید") // ANNUAL_TOLL: VIN_AND_NATIONAL_CODE_NEEDED
        app.tap("تکمیل اطلاعات")
        app.waitForText("تکمیل اطلاعات خودرو")
        assertEquals(2, app.compose.onAllNodes(hasSetTextAction()).fetchSemanticsNodes().size) // VIN and national code
    }
}
