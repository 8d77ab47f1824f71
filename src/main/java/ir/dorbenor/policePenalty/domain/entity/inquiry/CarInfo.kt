/*
 * Holds a car's license, its structured Plate and its plate text, which is read from the JSON key
 * plate_string.
 */
package ir.dorbenor.policePenalty.domain.entity.inquiry

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CarInfo(
    val license: String,
    val plate: Plate,
    @Json(name = "plate_string")
    val plateString: String
)
