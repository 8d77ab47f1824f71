/*
 * Retrofit contract for requesting a one-time code. It has one suspend POST whose body and reply
 * are converted by the Retrofit instance's converters.
 */
package ir.dorbenor.signup.data.dataSource.remote

import ir.dorbenor.signup.domain.entity.AuthenticationRequestBody
import ir.dorbenor.signup.domain.entity.AuthenticationRequestResponse
import retrofit2.http.Body
import retrofit2.http.POST

interface SignUpApi {
    /**
     * The path has no leading slash, so Retrofit resolves it against the base URL's path.
     */
    @POST("auth/otp")
    suspend fun sendAuthenticationRequest(
        @Body authenticationRequestBody: AuthenticationRequestBody
    ): AuthenticationRequestResponse
}
