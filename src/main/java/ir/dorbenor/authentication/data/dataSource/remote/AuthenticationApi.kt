/*
 * Declares the Retrofit endpoint that posts a LoginBody as the request body to oauth/token and
 * returns the parsed LoginResponse.
 */
package ir.dorbenor.authentication.data.dataSource.remote

import ir.dorbenor.authentication.domain.entity.LoginBody
import ir.dorbenor.authentication.domain.entity.LoginResponse
import retrofit2.http.Body
import retrofit2.http.POST

interface AuthenticationApi {
    @POST("oauth/token")
    suspend fun login(
        @Body loginBody: LoginBody
    ): LoginResponse
}
