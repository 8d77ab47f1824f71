/*
 * Holds an access token, its lifetime, a refresh token and a token type, all non-null.
 */
package ir.dorbenor.authentication.domain.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LoginResponse(
    val access_token: String,
    val expires_in: Int,
    val refresh_token: String,
    val token_type: String
)
