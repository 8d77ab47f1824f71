// Stand-in for the Dorbenor API server, which cannot be had: sign-in by a code sent by SMS (the SMS is
// printed on the console), and the OAuth password grant that checks it.
package ir.dorbenor.stubs.backend

private const val MOBILE_INVALID = "شماره موبایل وارد شده صحیح نیست"

/** As the app's PhoneValidator: 09 and 9 more digits. */
fun isMobile(value: String) = value.length == 11 && value.startsWith("09") && value.all { it.isDigit() }

fun Router.authEndpoints(state: BackendState) {
    app("POST", "auth/otp", auth = false) { call ->
        val mobile = call.body.str("mobile")
        if (mobile == null || !isMobile(mobile)) throw ApiError(422, MOBILE_INVALID, mapOf("mobile" to listOf(MOBILE_INVALID)))
        state.sendOtp(mobile)
        mapOf("message" to "کد ورود به شماره $mobile پیامک شد")
    }

    // body: the app's LoginBody {client_id, client_secret, grant_type, password (the code), scope, username (the phone), referrer_code}
    app("POST", "oauth/token", auth = false) { call ->
        val body = call.body
        val clientId = body.int("client_id")
        state.data.oauthClients.find { it.int("id") == clientId && it.str("secret") == body.str("client_secret") }
            ?: throw ApiError(401, "Client authentication failed", extra = mapOf("error" to "invalid_client"))
        if (body.str("grant_type") != "password") {
            throw ApiError(400, "The authorization grant type is not supported by the authorization server.", extra = mapOf("error" to "unsupported_grant_type"))
        }
        val mobile = body.str("username")
        val code = body.str("password")
        val referrer = body.str("referrer_code")
        val errors = Errors()
        if (mobile == null || !isMobile(mobile)) errors.add("username", MOBILE_INVALID)
        if (code == null) errors.add("password", "کد تایید را وارد کنید")
        if (mobile != null && referrer != null && state.user(mobile) == null && state.userByReferralCode(referrer) == null) {
            errors.add("referrer_code", "کد معرف وارد شده معتبر نیست")
        }
        errors.throwIfAny()
        state.checkOtp(mobile!!, code!!)?.let { throw ApiError(422, it, mapOf("password" to listOf(it))) }
        state.signIn(mobile, referrer, clientId!!)
    }
}
