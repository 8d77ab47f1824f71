/*
 * Holds the parsed discount check result, read from the "is_valid" JSON key.
 */
package ir.dorbenor.payment.domain.entity.invoice.discount

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Data(
    @Json(name = "is_valid")
    val isValid: Boolean
)
