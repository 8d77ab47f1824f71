/*
 * Holds a car's license, its plate as parts and the plate as text; Moshi finds CarInfoJsonAdapter
 * for it by name.
 */
package ir.dorbenor.policePenalty.domain.entity.previousInquiry

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CarInfo(
    @Json(name = "license") val license: String,
    @Json(name = "plate") val plate: PlateInfo,
    @Json(name = "plate_string") val plateString: String,
)
