package ir.dorbenor.policePenalty

import android.content.Intent
import android.net.Uri
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.assertIsEnabled
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import androidx.lifecycle.Lifecycle
import androidx.test.core.app.ActivityScenario
import ir.dorbenor.BuildConfig
import ir.dorbenor.app.presentation.MainActivity
import ir.dorbenor.home.CarSteps.signedInWithCars
import ir.dorbenor.home.CarSteps.waitForHomeOf
import ir.dorbenor.home.HomeSteps.startedActivity
import ir.dorbenor.home.HomeSteps.tap
import ir.dorbenor.stubs.backend.CarRecord
import ir.dorbenor.stubs.backend.PoliceInquiry
import ir.dorbenor.payment.PaymentSteps.open
import ir.dorbenor.testing.DorbenorAppRule
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * From Home's menu item (route type `Fragment` "PolicePenalty") the inquiry screen shows the fee
 * (`GET police-penalty-inquiries/consts`); the user picks the other of two cars in the car-selection sheet, types the
 * owner's national code (too short first: the inquiry button stays off and nothing is sent) and mobile, and asks
 * (`POST police-penalty-inquiries`). The owner's mobile is not the user's, so the stand-in "sends" a code; the OTP
 * sheet counts down, takes the code, and the screen reads the plate's newest inquiry (`GET police-penalty-inquiries?
 * license=`, an older one is there too) and hands on to `Invoice/PAYMENT_POLICE_PENALTY_INQUIRY/{json}`, whose
 * pre-invoice (`POST police-penalty-inquiries/{id}/invoice`, the code checked) is for the inquiry's fee. Paid by bank,
 * the gateway returns to the Debts deep link of the plate's fines with its secret; the fines list and a photo opens.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h800dp")
class PolicePenaltyJobTest {
    private lateinit var cars: List<CarRecord>
    private lateinit var older: PoliceInquiry

    @get:Rule val app = DorbenorAppRule {
        cars = signedInWithCars("09120000031", "120234567" to "پژو", "221245611" to "پراید")
        // An older inquiry for the second car's plate, so the screen must read the newest inquiry
        // for that plate.
        older = PoliceInquiry(backend.state.nextId(), cars[1].userId, "221245611", "0012345679", "09121112233", null, 1, 5_000_000)
        backend.state.policeInquiries += older
    }

    @Test
    fun anInquiryForTheChosenCarAsksTheOwnersCodeAndItsPaidFeeShowsTheFines() {
        app.waitForHomeOf("پژو")
        app.waitForText(MENU_ITEM)
        // The unmerged tree is used so the text node itself takes the click.
        app.compose.onNodeWithText(MENU_ITEM, useUnmergedTree = true).performClick()
        app.waitForText("هزینه استعلام خلافی 11,000 ریال است")

        app.compose.onNodeWithText("345", useUnmergedTree = true).performClick() // the plate opens the car sheet
        app.waitForText("پراید")
        app.compose.onNodeWithText("پراید", useUnmergedTree = true).performClick()
        app.waitForText("456") // 22 ? 456 - 11

        // The first two text fields, in order: national code, then mobile.
        val (nationalCode, mobile) = app.compose.onAllNodes(hasSetTextAction()).let { it[0] to it[1] }
        nationalCode.performTextInput("00123")
        mobile.performTextInput(OWNER)
        // One pass lets the button's state settle before it is checked as off.
        app.waitUntil { true }
        app.compose.onNode(hasText(INQUIRE) and hasClickAction()).assertIsNotEnabled()
        nationalCode.performTextReplacement("0012345679")
        // The button turns on only after the replaced code is taken in. assertIsEnabled throws
        // until then, so the wait retries.
        app.waitUntil { runCatching { app.compose.onNode(hasText(INQUIRE) and hasClickAction()).assertIsEnabled() }.isSuccess }
        assertEquals(listOf(older), app.backend.state.policeInquiries) // the short code was never sent
        app.tap(INQUIRE)

        app.waitForText("لطفا کد تایید ارسالی برای شماره $OWNER")
        app.waitForText("00:57") // the sheet's countdown runs
        // The inquiry appended by the POST.
        val inquiry = app.backend.state.policeInquiries.last()
        assertEquals(
            listOf("221245611", "0012345679", OWNER, true, 5_000_000),
            listOf(inquiry.license, inquiry.nationalCode, inquiry.ownerMobile, inquiry.otpRequired, inquiry.totalPrice),
        )
        // The OTP field is the last text field. The code is read from backend.state.
        app.compose.onAllNodes(hasSetTextAction()).onLast().performTextInput(inquiry.otp!!)
        app.tap("تایید")

        app.waitForText("پیش فاکتور") // Invoice/PAYMENT_POLICE_PENALTY_INQUIRY/{json}: the invoice of the inquiry's fee
        // The invoice id is set on the inquiry when its pre-invoice is made, which happens after
        // the screen appears.
        app.waitUntil { inquiry.invoiceId != null }
        // 11,000 rials, shown as 1,100 toman.
        assertEquals(11_000, app.backend.state.invoices.single { it.id == inquiry.invoiceId }.price)

        // the fee by bank; once the bank confirms it (the test's own call), the gateway returns to the plate's fines
        app.waitForText("پرداخت (1,100 تومان)")
        app.tap("پرداخت (1,100 تومان)")
        app.waitForText("انتخاب روش پرداخت")
        // Waiting for the pre-invoice to go makes the next tap of the same text hit the
        // payment-type screen's button.
        app.waitForNoText("پیش فاکتور")
        app.tap("درگاه بانکی")
        app.waitForText("پرداخت (1,100 تومان)")
        app.tap("پرداخت (1,100 تومان)")
        val gateway = app.startedActivity(Intent.ACTION_VIEW).dataString!!
        val payment = app.backend.state.payments.single()
        assertEquals(inquiry.invoiceId, payment.invoiceId)
        assertEquals(200, open("${app.backend.baseUrl.substringBefore("/api/")}/stub/payments/${payment.id}/paid", "POST").responseCode)
        // Redirects are not followed, so the deep link is read from Location.
        val location = open(gateway).getHeaderField("Location")
        val secret = app.backend.state.policeSecrets.getValue("221245611")
        // The secret is the one the backend keeps for this plate.
        assertEquals("dorbenor://open/base/Debts?filterTypes=POLICE_PENALTY&carId=${cars[1].id}&secret=$secret", location)

        // the browser hands the address back: MainActivity again, over the app stopped behind the browser
        app.compose.activityRule.scenario.moveToState(Lifecycle.State.CREATED)
        // BROWSABLE and an explicit MainActivity, as a link handed back from a browser would
        // arrive.
        val back = Intent(Intent.ACTION_VIEW, Uri.parse(location)).addCategory(Intent.CATEGORY_BROWSABLE)
        // use closes this second scenario when the block ends.
        ActivityScenario.launch<MainActivity>(back.setClassName(BuildConfig.APPLICATION_ID, MainActivity::class.java.name)).use {
            app.waitForText("پرداخت (500,000 تومان)") // the plate's one fine, read with the secret
            app.tap("خلافی پلیس")
            app.waitForText("1 مورد: 500,000 تومان")
            app.compose.onAllNodes(hasText("جزییات")).onFirst().performSemanticsAction(SemanticsActions.OnClick)
            app.waitForText("مشاهده تصویر خلافی")
            app.tap("مشاهده تصویر خلافی")
            // The image counts as open once a node with this description exists.
            app.waitUntil { app.compose.onAllNodes(hasContentDescription("penalty image"), useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty() }
        }
    }

    private companion object {
        const val MENU_ITEM = "خلافی رانندگی"
        const val INQUIRE = "استعلام"
        const val OWNER = "09121112233"
    }
}
