package ir.dorbenor.policePenalty.domain.entity.previousInquiry

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * All four plate parts are strings, and each is required when parsing.
 */
@JsonClass(generateAdapter = true)
data class PlateInfo(
    @Json(name = "char") val char: String,
    @Json(name = "first") val first: String,
    @Json(name = "last") val last: String,
    @Json(name = "state") val state: String,
)
