package ir.dorbenor.signup

import ir.dorbenor.authentication.LoginSteps.codeScreenText
import ir.dorbenor.authentication.LoginSteps.requestCode
import ir.dorbenor.testing.DorbenorAppRule
import ir.dorravo.Metrix
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * On the sign-up screen a mobile number asks the server for a login code and leads to the code screen;
 * a number that is not 09 and 9 more digits is refused with an alert and sends nothing.
 */
@RunWith(RobolectricTestRunner::class)
class RequestLoginCodeJobTest {
    private val mobile = "09121110004"

    /**
     * First launch marked done, so the app opens on sign-up instead of the walk-through.
     */
    @get:Rule val app = DorbenorAppRule { dataStore.storeFirstLaunchStatus(false) }

    @Test
    fun aMobileNumberGetsALoginCode() {
        // Seven digits only.
        app.requestCode("0912111")
        app.waitForText("شماره موبایل وارد شده صحیح نیست!")
        assertNull(app.backend.state.lastOtp("0912111"))

        app.requestCode(mobile)
        app.waitForText(codeScreenText(mobile))
        assertNotNull(app.backend.state.lastOtp(mobile))
        // The request also logs an event that carries the number.
        assertTrue(Metrix.events.any { it.eventUniqueId == "rvxlk" && it.eventAttributes["phone_number"] == mobile })
    }
}
