package ir.dorbenor.contactUs

import android.content.Intent
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import ir.dorbenor.home.DrawerSteps.tapDrawerItem
import ir.dorbenor.home.HomeSteps.signedIn
import ir.dorbenor.home.HomeSteps.startedActivity
import ir.dorbenor.testing.DorbenorAppRule
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The drawer's "تماس با ما" sheet shows the server's contact text and phone; the phone button opens the
 * dialler on that number.
 */
@RunWith(RobolectricTestRunner::class)
class ContactUsJobTest {
    @get:Rule val app = DorbenorAppRule { signedIn("09120000022") }

    @Test
    fun theSheetShowsTheServersContactInfo() {
        app.tapDrawerItem("contact-us", "تماس با ما")
        app.waitForText("پشتیبانی دربنور همه‌روزه از ساعت ۸ تا ۲۲ پاسخ‌گوی شماست.")

        // The phone number is the button's own text.
        app.compose.onNodeWithText("02100000000").performClick()
        // ACTION_DIAL opens the dialler on a tel: URI without placing the call.
        assertEquals("tel:02100000000", app.startedActivity(Intent.ACTION_DIAL).dataString)
    }
}
