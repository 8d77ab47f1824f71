/*
 * Request body of three strings, written under the JSON names license, national_code and
 * owner_mobile.
 */
package ir.dorbenor.policePenalty.domain.entity.inquiry

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PolicePenaltyInquiryBody(
    val license: String,
    @Json(name = "national_code")
    val nationalCode: String,
    @Json(name = "owner_mobile")
    val ownerMobile: String
)
