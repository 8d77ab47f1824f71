/*
 * Moshi-parsed wrapper whose whole payload sits under one data field.
 */
package ir.dorbenor.policePenalty.domain.entity.constants

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PolicePenaltyConstantResponse(
    val data: Data
)
