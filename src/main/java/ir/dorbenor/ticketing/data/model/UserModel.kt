/*
 * User data: both name keys may be absent and then default to null; picture is required.
 */
package ir.dorbenor.ticketing.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UserModel(
    @Json(name = "first_name") val firstName: String? = null,
    @Json(name = "last_name") val lastName: String? = null,
    @Json(name = "picture") val picture: String,
)
