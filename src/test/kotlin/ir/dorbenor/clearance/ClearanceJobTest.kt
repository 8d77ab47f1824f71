package ir.dorbenor.clearance

import android.app.DownloadManager
import android.content.Context
import androidx.compose.ui.test.hasAnyDescendant
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToIndex
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import androidx.test.core.app.ApplicationProvider
import ir.dorbenor.home.CarSteps.signedInWithCars
import ir.dorbenor.home.CarSteps.waitForHomeOf
import ir.dorbenor.home.HomeSteps.tap
import ir.dorbenor.testing.DorbenorAppRule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.net.URL

/**
 * The car menu's "مفاصا حساب". Tab 1: the current car, the owner's national code and a VIN first one
 * character short (the app says so and sends nothing); the plate's annual toll is unpaid, so the stand-in refuses;
 * once it is paid the certificate's URL goes to DownloadManager (Downloads/clearance.pdf) and the stand-in serves a
 * PDF there. (Tab 2 is not driven here: see the README.)
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h800dp")
class ClearanceJobTest {
    @get:Rule val app = DorbenorAppRule { signedInWithCars(MOBILE, "100234567" to "پژو", "221245611" to "پراید") }

    /**
     * A getter, so each check reads the current shadow of the system DownloadManager.
     */
    private val downloads get() = shadowOf(ApplicationProvider.getApplicationContext<Context>().getSystemService(DownloadManager::class.java))

    @Test fun theCertificateOfAPaidAnnualTollIsDownloaded() {
        app.waitForHomeOf("پژو")
        app.waitForText("مفاصا حساب")
        app.compose.onNodeWithText("مفاصا حساب", useUnmergedTree = true).performClick()
        app.waitForText("محاسبه هزینه")

        // The first text field is the national code, the second the VIN.
        val (nationalCode, vin) = app.compose.onAllNodes(hasSetTextAction()).let { it[0] to it[1] }
        nationalCode.performTextInput("0012345679")
        vin.performTextInput("IRFC1234567890AB") // 16 characters
        app.tap("محاسبه هزینه")
        app.waitForText("شماره Vin وارد شده صحیح نمی باشد.")
        // A refused VIN must enqueue no download.
        assertEquals(0, downloads.requestCount)

        // 17 characters, which the app accepts.
        vin.performTextReplacement("IRFC1234567890ABC")
        app.tap("محاسبه هزینه")
        app.waitForText("عوارض سالیانه‌ی این خودرو پرداخت نشده است") // at-1402 of debts.json is unpaid
        assertEquals(0, downloads.requestCount)

        // Marks the debt paid in the backend state, so the next request is no longer refused.
        app.backend.state.paidDebtIds += "at-1402" // paid meanwhile (what an invoice of the debts screen does)
        app.tap("محاسبه هزینه")
        app.waitUntil { downloads.requestCount == 1 }
        // The request's id is not known, so ids 0 to 10 are tried for the first that exists.
        // firstNotNullOf throws if none does.
        val request = shadowOf((0L..10L).firstNotNullOf { downloads.getRequest(it) })
        assertTrue(request.destination.toString(), request.destination.toString().endsWith("/Download/clearance.pdf"))
        // Fetches the served file and checks it starts with the PDF header "%PDF".
        assertTrue(URL(request.uri.toString()).readText().startsWith("%PDF"))

    }

    companion object { const val MOBILE = "09121110032" }
}
