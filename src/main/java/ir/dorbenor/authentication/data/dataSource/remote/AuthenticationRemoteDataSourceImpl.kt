/*
 * Builds a LoginBody from the caller's credentials plus fixed values and sends it through
 * AuthenticationApi, with apiRunner wrapping the call's outcome as a DataResult.
 */
package ir.dorbenor.authentication.data.dataSource.remote

import ir.dorbenor.authentication.domain.entity.LoginBody
import ir.dorbenor.authentication.domain.entity.LoginResponse
import ir.dorbenor.core.data.util.ApiRunner
import ir.dorbenor.core.domain.DataResult
import javax.inject.Inject

internal class AuthenticationRemoteDataSourceImpl @Inject constructor(
    private val authenticationApi: AuthenticationApi,
    private val apiRunner: ApiRunner,
) : AuthenticationRemoteDataSource {

    override suspend fun login(
        phoneNumber: String,
        password: String,
        referrerCode: String
    ): DataResult<LoginResponse> = apiRunner.invokeSuspended {
        // LoginBody is built from positional arguments, so the password, phone number and referrer
        // code must keep these slots to match its constructor order.
        authenticationApi.login(
            LoginBody(
                3,
                "YOUR_CLIENT_SECRET",
                "password",
                password,
                "*",
                phoneNumber,
                referrerCode,
            )
        )
    }
}
