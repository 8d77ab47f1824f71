package ir.dorbenor.signup.domain.entity

// The body of POST auth/otp: the mobile number the login code is sent to.
data class AuthenticationRequestBody(
    val mobile: String
)
