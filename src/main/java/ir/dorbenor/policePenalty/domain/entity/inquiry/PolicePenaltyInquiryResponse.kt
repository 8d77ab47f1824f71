/*
 * Moshi-parsed wrapper whose whole payload sits under one data field.
 */
package ir.dorbenor.policePenalty.domain.entity.inquiry

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PolicePenaltyInquiryResponse(
    val data: Data
)
