/*
 * Holds one fuel price choice from the API. isSelected is excluded from JSON, so parsed items
 * start unselected and it holds only local selection state.
 */
package ir.dorbenor.fuelTracker.data.dataSource.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FuelPriceModel(
    val title: String,
    val price: Int,
    @Json(name = "formatted_price") val formattedPrice: String,
    @Json(ignore = true) val isSelected: Boolean = false,
)
