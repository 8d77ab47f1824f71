/*
 * Moshi-parsed response carrying a single message string.
 */
package ir.dorbenor.core.data.datasource.clearance

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CustomResponse(
    val message: String
)
