/*
 * Moshi-parsed wrapper whose data field holds the reminder options.
 */
package ir.dorbenor.carService.data.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RemindOptionResponse(
    val data: List<RemindOption>
)
