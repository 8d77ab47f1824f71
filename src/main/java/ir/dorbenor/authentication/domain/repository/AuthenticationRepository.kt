/*
 * Suspending contract for logging in with a phone number, one-time code and referrer code, and for
 * storing an access and refresh token pair, each wrapped in DataResult.
 */
package ir.dorbenor.authentication.domain.repository

import ir.dorbenor.authentication.domain.entity.LoginResponse
import ir.dorbenor.core.domain.DataResult

interface AuthenticationRepository {
    suspend fun login(phoneNumber : String,
        otp : String,
        referrerCode : String) : DataResult<LoginResponse>

    suspend fun storeUserTokens(
        accessToken : String,
        refreshToken : String,
    ) : DataResult<Unit>
}
