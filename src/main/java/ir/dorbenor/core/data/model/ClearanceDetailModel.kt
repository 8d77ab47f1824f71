/*
 * JSON model for a clearance detail response. All fields are nullable, items holds
 * ClearanceDetailItemModel entries, and total_price maps to totalPrice.
 */
package ir.dorbenor.core.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ClearanceDetailModel(
    val id: String?,
    val type: String?,
    val error: Boolean?,
    val items: List<ClearanceDetailItemModel>?,
    @Json(name = "total_price") val totalPrice: Int?
)
