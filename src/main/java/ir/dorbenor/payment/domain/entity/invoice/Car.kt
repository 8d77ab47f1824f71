/*
 * Holds a car read from JSON, with the plate_string key mapped to plateString and only vin allowed
 * to be null.
 */
package ir.dorbenor.payment.domain.entity.invoice

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Car(
    val barcode: String,
    val id: Int,
    val license: String,
    val plate: Plate,
    @Json(name = "plate_string")
    val plateString: String,
    val vin: String?
)
