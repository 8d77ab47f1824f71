/*
 * Carries a login request's seven fields, which LoginBodyJsonAdapter maps to and from a JSON
 * object.
 */
package ir.dorbenor.authentication.domain.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LoginBody(
    val client_id: Int,
    val client_secret: String?,
    val grant_type: String?,
    val password: String,
    val scope: String?,
    val username: String,
    val referrer_code: String
)
