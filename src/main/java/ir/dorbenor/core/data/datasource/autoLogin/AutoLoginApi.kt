/*
 * Retrofit endpoint that asks the server to create an auto-login link from an AutoLoginBody.
 */
package ir.dorbenor.core.data.datasource.autoLogin

import ir.dorbenor.core.domain.entity.autoLogin.AutoLoginBody
import ir.dorbenor.core.domain.entity.autoLogin.AutoLoginResponse

import retrofit2.http.Body
import retrofit2.http.POST

interface AutoLoginApi {
    /**
     * The leading slash makes Retrofit resolve this path from the host root, ignoring any path in
     * the base URL.
     */
    @POST("/api/v1/core/auto-login")
    suspend fun createAutoLoginLink(
        @Body body: AutoLoginBody
    ): AutoLoginResponse
}
