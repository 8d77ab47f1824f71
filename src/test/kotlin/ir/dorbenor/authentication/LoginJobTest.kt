package ir.dorbenor.authentication

import ir.dorbenor.authentication.LoginSteps.HOME_MENU_ITEM
import ir.dorbenor.authentication.LoginSteps.codeScreenText
import ir.dorbenor.authentication.LoginSteps.enterCode
import ir.dorbenor.authentication.LoginSteps.requestCode
import ir.dorbenor.core.domain.DataResult
import ir.dorbenor.testing.DorbenorAppRule
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The code the server sent logs the user in: the tokens are stored and the app goes Home, with the
 * stand-in's menu. A wrong code shows the
 * server's message.
 */
@RunWith(RobolectricTestRunner::class)
class LoginJobTest {
    private val mobile = "09121110005"

    @get:Rule val app = DorbenorAppRule { dataStore.storeFirstLaunchStatus(false) }

    private fun storedToken(): String? = runBlocking { (app.dataStore.userAuthToken.first() as DataResult.Success).value }

    @Test
    fun theSentCodeLogsIn() {
        app.requestCode(mobile)
        app.waitForText(codeScreenText(mobile))

        app.enterCode("00000") // codes are 10000..99999
        // Five digits pass the local check, so this refusal comes from the server.
        app.waitForText("کد وارد شده صحیح نیست")
        // A refused code stores no token.
        assertEquals(null, storedToken())

        app.enterCode(app.backend.state.lastOtp(mobile)!!)
        app.waitUntil { storedToken() != null }
        // The stored token is the one the server issued for this mobile.
        assertEquals(mobile, app.backend.state.authenticate(storedToken()!!)?.mobile)
        app.waitForText(HOME_MENU_ITEM)
    }
}
