/*
 * Implements the sign-up data source. It wraps the phone number in an AuthenticationRequestBody
 * and runs the Retrofit call inside ApiRunner.invokeSuspended, which turns the outcome into the
 * DataResult that callers branch on.
 */
package ir.dorbenor.signup.data.dataSource.remote

import ir.dorbenor.core.data.util.ApiRunner
import ir.dorbenor.core.domain.DataResult
import ir.dorbenor.signup.domain.entity.AuthenticationRequestBody
import ir.dorbenor.signup.domain.entity.AuthenticationRequestResponse
import javax.inject.Inject

internal class SignUpRemoteDataSourceImpl @Inject constructor(
    private val signUpApi: SignUpApi,
    private val apiRunner: ApiRunner,
) : SignUpRemoteDataSource {

    override suspend fun sendAuthenticationRequest(
        phoneNumber: String
    ): DataResult<AuthenticationRequestResponse> = apiRunner.invokeSuspended {
        // The phone number is placed in the body exactly as received. No trimming or checking
        // happens at this layer.
        signUpApi.sendAuthenticationRequest(
            AuthenticationRequestBody(phoneNumber)
        )
    }
}
