/*
 * Checks that AuthenticationViewModel, after a successful login, hands WebEngage the sub claim of
 * the returned access token. Each case builds a three-part token from a chosen payload, drives a
 * view model wired with hand-made repositories and fakes through entering a code and pressing
 * login, and records what logLogin received. The class runs under the plain Application. The main
 * dispatcher is swapped for an unconfined test dispatcher around each test.
 */
package ir.dorbenor.authentication

import android.app.Application
import ir.dorbenor.app.domain.repository.WebEngageRepository
import ir.dorbenor.app.presentation.AlertHandler
import ir.dorbenor.authentication.domain.entity.LoginResponse
import ir.dorbenor.authentication.domain.repository.AuthenticationRepository
import ir.dorbenor.authentication.domain.usecase.OtpCodeValidator
import ir.dorbenor.authentication.presentation.viewModel.AuthenticationViewModel
import ir.dorbenor.core.di.module.NetworkModule
import ir.dorbenor.core.domain.DataResult
import ir.dorbenor.core.domain.repository.AppRepository
import ir.dorbenor.core.domain.usecase.ShowAlertUseCase
import ir.dorbenor.service.analytics.AnalyticsEvents
import ir.dorbenor.service.analytics.AnalyticsServiceWrapper
import ir.dorbenor.testing.fake
import java.util.Base64
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.test.UnconfinedTestDispatcher
import kotlinx.coroutines.test.resetMain
import kotlinx.coroutines.test.setMain
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** After a login, WebEngage is told the user id that the access token (a JWT) carries as `sub`. */
@OptIn(ExperimentalCoroutinesApi::class)
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class JwtSubjectTest {

    /**
     * The dispatcher is set before each test and reset after it, so the swap does not carry over
     * into other test classes.
     */
    @Before
    fun mainDispatcher() = Dispatchers.setMain(UnconfinedTestDispatcher())

    @After
    fun resetMainDispatcher() = Dispatchers.resetMain()

    private fun jwt(payload: String): String {
        // Each part is base64url without padding. The 27-byte header always encodes to 36
        // characters.
        val encoder = Base64.getUrlEncoder().withoutPadding()
        val header = encoder.encodeToString("""{"typ":"JWT","alg":"HS256"}""".toByteArray())
        // The third part is 32 fixed bytes, which encode to 43 characters, so only the middle part
        // changes between cases.
        return header + "." + encoder.encodeToString(payload.toByteArray()) + "." + encoder.encodeToString(ByteArray(32) { it.toByte() })
    }

    /** The id handed to WebEngage when the server answers the login with [accessToken]. */
    private fun loggedInUserId(accessToken: String): String? {
        var loggedIn: String? = null
        // Delegating to fake() covers every other member; only logLogin is overridden, to capture
        // the id.
        val webEngage = object : WebEngageRepository by fake() {
            override fun logLogin(userId: String) { loggedIn = userId }
        }
        val authentication = object : AuthenticationRepository {
            // The login always succeeds with the token under test, an expiry of 3600 and fixed
            // refresh and type values.
            override suspend fun login(phoneNumber: String, otp: String, referrerCode: String) =
                DataResult.Success(LoginResponse(accessToken, 3600, "refresh", "Bearer"))
            override suspend fun storeUserTokens(accessToken: String, refreshToken: String) = DataResult.Success(Unit)
        }
        // One fake serves as both of the analytics services that the wrapper takes.
        val noAnalytics = fake<AnalyticsEvents>()
        // Every dispatcher passed in is Unconfined, so work the view model starts runs on the
        // calling thread instead of being queued.
        val viewModel = AuthenticationViewModel(
            authentication, fake<AppRepository>(),
            ShowAlertUseCase(AlertHandler(CoroutineScope(Dispatchers.Unconfined), Dispatchers.Unconfined)),
            OtpCodeValidator(), webEngage, NetworkModule.provideMoshi(),
            AnalyticsServiceWrapper(noAnalytics, noAnalytics), Dispatchers.Unconfined,
        )
        // OtpCodeValidator accepts this five-digit code, so the login goes ahead.
        viewModel.onOtpCodeValueChanged("12345")
        runBlocking { viewModel.onLoginButtonClicked("09120000000") }
        // This stays null if logLogin was never called.
        return loggedIn
    }

    /**
     * Worked example for the last case: the payload {"sub":99} is 10 bytes, and 10 mod 3 is 1.
     * That gives 12 characters for the first 9 bytes plus 2 for the last byte, 14 in all.
     */
    @Test
    fun theSubjectOfTheAccessTokenIsTheLoggedInUser() {
        // the payload lengths differ mod 3, so the unpadded base64url parts end in every way
        assertEquals("42", loggedInUserId(jwt("""{"aud":"3","jti":"ab12","sub":"42","scopes":["*"]}""")))
        assertEquals("7", loggedInUserId(jwt("""{"aud":"3","jti":"ab123","sub":"7","scopes":["*"]}""")))
        // Other claims such as exp next to sub do not change the id.
        assertEquals("1234567", loggedInUserId(jwt("""{"sub":"1234567","exp":1700000000}""")))
        // a number is read as its digits
        assertEquals("99", loggedInUserId(jwt("""{"sub":99}""")))
    }
}
