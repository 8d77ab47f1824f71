package ir.dorbenor.policePenalty

import androidx.activity.OnBackPressedDispatcher
import androidx.compose.ui.test.assertIsEnabled
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import androidx.navigation.NavController
import androidx.navigation.compose.ComposeNavigator
import ir.dorbenor.home.CarSteps.signedInWithCars
import ir.dorbenor.home.CarSteps.waitForHomeOf
import ir.dorbenor.home.HomeSteps.tap
import ir.dorbenor.stubs.backend.CarRecord
import ir.dorbenor.stubs.backend.PoliceInquiry
import ir.dorbenor.testing.DorbenorAppRule
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Job 31: from Home's menu item (route type `Fragment` "PolicePenalty") the inquiry screen shows the fee
 * (`GET police-penalty-inquiries/consts`); the user picks the other of two cars in the car-selection sheet, types the
 * owner's national code (too short first: the inquiry button stays off and nothing is sent) and mobile, and asks
 * (`POST police-penalty-inquiries`). The owner's mobile is not the user's, so the stand-in "sends" a code; the OTP
 * sheet counts down, takes the code, and the screen reads the plate's newest inquiry (`GET police-penalty-inquiries?
 * license=`, an older one is there too) and hands on to `Invoice/PAYMENT_POLICE_PENALTY_INQUIRY/{json}`. That route
 * belongs to the payment area, not in this branch's graph: an empty destination stands in for it, and the test reads
 * the back stack's entry.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h800dp")
class PolicePenaltyJobTest {
    private lateinit var cars: List<CarRecord>
    private lateinit var older: PoliceInquiry

    @get:Rule val app = DorbenorAppRule {
        cars = signedInWithCars("09120000031", "120234567" to "پژو", "221245611" to "پراید")
        older = PoliceInquiry(backend.state.nextId(), cars[1].userId, "221245611", "0012345679", "09121112233", null, 1, 5_000_000)
        backend.state.policeInquiries += older
    }

    @Test
    fun anInquiryForTheChosenCarAsksTheOwnersCodeAndHandsOnToTheInvoice() {
        app.waitForHomeOf("پژو")
        app.waitForText(MENU_ITEM)
        app.compose.onNodeWithText(MENU_ITEM, useUnmergedTree = true).performClick()
        app.waitForText("هزینه استعلام خلافی 11,000 ریال است")

        app.compose.onNodeWithText("345", useUnmergedTree = true).performClick() // the plate opens the car sheet
        app.waitForText("پراید")
        app.compose.onNodeWithText("پراید", useUnmergedTree = true).performClick()
        app.waitForText("456") // 22 ? 456 - 11

        val (nationalCode, mobile) = app.compose.onAllNodes(hasSetTextAction()).let { it[0] to it[1] }
        nationalCode.performTextInput("00123")
        mobile.performTextInput(OWNER)
        app.waitUntil { true }
        app.compose.onNode(hasText(INQUIRE) and hasClickAction()).assertIsNotEnabled()
        nationalCode.performTextReplacement("0012345679")
        app.waitUntil { runCatching { app.compose.onNode(hasText(INQUIRE) and hasClickAction()).assertIsEnabled() }.isSuccess }
        assertEquals(listOf(older), app.backend.state.policeInquiries) // the short code was never sent
        app.tap(INQUIRE)

        app.waitForText("لطفا کد تایید ارسالی برای شماره $OWNER")
        app.waitForText("00:57") // the sheet's countdown runs
        val inquiry = app.backend.state.policeInquiries.last()
        assertEquals(
            listOf("221245611", "0012345679", OWNER, true, 5_000_000),
            listOf(inquiry.license, inquiry.nationalCode, inquiry.ownerMobile, inquiry.otpRequired, inquiry.totalPrice),
        )
        app.compose.onAllNodes(hasSetTextAction()).onLast().performTextInput(inquiry.otp!!)
        val navController = app.navController().apply { acceptInvoiceRoute() }
        app.tap("تایید")

        app.waitUntil { navController.currentDestination?.route == INVOICE_ROUTE }
        val handOff = navController.currentBackStackEntry!!.arguments!!
        assertEquals("PAYMENT_POLICE_PENALTY_INQUIRY", handOff.getString("sourceType"))
        assertEquals(
            """{"license":"221245611","carId":"${cars[1].id}","policePenaltyInquiry":{"inquiryId":"${inquiry.id}","otpCode":"${inquiry.otp}","getaway":"sep"}}""",
            handOff.getString("invoiceRequiredData"),
        )
    }

    /** The app's NavController (DorbenorApp keeps it to itself), found from NavHost's back handler, which holds it. */
    private fun DorbenorAppRule.navController(): NavController {
        val callbacks = OnBackPressedDispatcher::class.java.getDeclaredField("onBackPressedCallbacks")
            .apply { isAccessible = true }.get(compose.activity.onBackPressedDispatcher) as Iterable<*>
        val seen = java.util.IdentityHashMap<Any, Unit>()
        fun find(o: Any?, depth: Int): NavController? = when {
            o is NavController -> o
            o == null || depth == 0 || o.javaClass.name.startsWith("java.") || seen.put(o, Unit) != null -> null
            else -> generateSequence<Class<*>>(o.javaClass) { it.superclass }.flatMap { it.declaredFields.asSequence() }
                .filter { !it.type.isPrimitive && !java.lang.reflect.Modifier.isStatic(it.modifiers) }
                .firstNotNullOfOrNull { field -> find(field.apply { isAccessible = true }.get(o), depth - 1) }
        }
        return callbacks.firstNotNullOf { find(it, 5) }
    }

    /** The payment area (not in this branch) owns the Invoice route: an empty destination stands in for it. */
    private fun NavController.acceptInvoiceRoute() = app.compose.runOnUiThread {
        graph.addDestination(ComposeNavigator.Destination(navigatorProvider.getNavigator(ComposeNavigator::class.java)) {}.apply { route = INVOICE_ROUTE })
    }

    private companion object {
        const val MENU_ITEM = "خلافی رانندگی"
        const val INQUIRE = "استعلام"
        const val OWNER = "09121112233"
        const val INVOICE_ROUTE = "Invoice/{sourceType}/{invoiceRequiredData}"
    }
}
