/*
 * Moshi-parsed wrapper holding a list of Data entries under data.
 */
package ir.dorbenor.policePenalty.domain.entity.previousInquiry

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PolicePenaltyPreviousInquiryResponse(
    val data: List<Data>
)
