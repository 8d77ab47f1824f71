/*
 * Holds the four string parts of a plate, named exactly as the JSON keys.
 */
package ir.dorbenor.policePenalty.domain.entity.inquiry

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Plate(
    val char: String,
    val first: String,
    val last: String,
    val state: String
)
