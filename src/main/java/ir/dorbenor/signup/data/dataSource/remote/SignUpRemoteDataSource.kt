package ir.dorbenor.signup.data.dataSource.remote

import ir.dorbenor.core.domain.DataResult
import ir.dorbenor.signup.domain.entity.AuthenticationRequestResponse

/**
 * Remote side of sign-up. The OTP request's reply comes back wrapped in a DataResult that is
 * either a success or an error.
 */
interface SignUpRemoteDataSource {
    suspend fun sendAuthenticationRequest(
        phoneNumber: String,
    ): DataResult<AuthenticationRequestResponse>
}
