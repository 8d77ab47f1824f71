/*
 * Holds a car id, a type and optional ids, and the JSON key car_id maps to carId.
 */
package ir.dorbenor.core.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class InvoiceModel(
    @Json(name = "car_id") val carId: Int,
    val type: String,
    val ids: Set<String>? = null
)
