/*
 * JSON model for one clearance line item. Every field is nullable, and frazzle_price and
 * penalty_price are snake_case JSON keys.
 */
package ir.dorbenor.core.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ClearanceDetailItemModel(
    val id: Int?,
    val price: Int?,
    val title: String?,
    @Json(name = "frazzle_price") val frazzlePrice: Int?,
    @Json(name = "penalty_price") val penaltyPrice: Int?
)
