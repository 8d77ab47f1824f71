package ir.dorbenor.signup.domain.entity

// The answer of POST auth/otp (named by SignUpRepository, not held by the first commit).
data class AuthenticationRequestResponse(
    val message: String?
)
