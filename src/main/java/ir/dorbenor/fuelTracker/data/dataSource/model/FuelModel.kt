/*
 * Holds one fuel entry as exchanged with the fuel API. Only fuelLiterPrice and fuelLiter lack
 * defaults, so JSON must carry them, while any other key may be absent and becomes null. license
 * and submittedAtPersianFormat are marked ignored, so they are never read from or written to JSON
 * and hold only local values.
 */
package ir.dorbenor.fuelTracker.data.dataSource.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FuelModel(
    @Json(name = "id") val id: Int? = null,
    @Json(name = "car_user_id") val carUserId: Int? = null,
    val mileage: Int? = null,
    @Json(name = "fuel_liter_price") val fuelLiterPrice: Int,
    @Json(name = "fuel_liter") val fuelLiter: Int,
    @Json(ignore = true) val license: String?=null,
    @Json(name = "fuel_total_price") val fuelTotalPrice: Int? = null,
    @Json(name = "fuel_total_price_formatted") val fuelTotalPriceFormatted: String? = null,
    @Json(name = "created_at") val createdAt: String? = null,
    @Json(name = "updated_at") val updatedAt: String? = null,
    @Json(name = "submitted_at") val submittedAt: String? = null,
    @Json(ignore = true) val submittedAtPersianFormat: String? = null,
)
