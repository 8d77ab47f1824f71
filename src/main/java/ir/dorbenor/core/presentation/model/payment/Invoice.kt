/*
 * Invoice payload in which carId maps to the JSON key "car_id" and the other properties keep their
 * own names.
 */
package ir.dorbenor.core.presentation.model.payment

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Invoice(
    @Json(name = "car_id")
    val carId: Int,
    val type: String,
    val ids: Set<String>,
)
