/*
 * Defines the sign-up data contract: one suspending call that sends a phone number and returns a
 * wrapped authentication response.
 */
package ir.dorbenor.signup.domain.repository

import ir.dorbenor.core.domain.DataResult
import ir.dorbenor.signup.domain.entity.AuthenticationRequestResponse

interface SignUpRepository {
    /**
     * Must be called from a coroutine or another suspend function.
     */
    suspend fun sendAuthenticationRequest(phoneNumber: String): DataResult<AuthenticationRequestResponse>
}
