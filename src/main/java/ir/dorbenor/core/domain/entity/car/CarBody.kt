/*
 * Describes one car as a JSON object for Moshi, whose generated adapter maps the snake_case keys
 * named in @Json to these properties. Every property except license has a default, so only license
 * must appear in incoming JSON, and an absent key falls back to null or false.
 */
package ir.dorbenor.core.domain.entity.car

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import ir.dorbenor.core.data.model.PlateModel

@JsonClass(generateAdapter = true)
data class CarBody(
    val id: Int? = null,
    val title: String? = null,
    val license: String,
    val vin: String? = null,
    val status: String? = null,
    @Json(name = "has_automatic_freeway_payment") val hasAutomaticFreewayPayment: Boolean = false,
    @Json(name = "has_automatic_tehran_payment") val hasAutomaticTehranPayment: Boolean = false,
    val debts: List<CarDebt>? = null,
    @Json(name = "national_code") val nationalCode: String? = null,
    @Json(name = "plate_string") val plateString: String? = null,
    val plate: PlateModel? = null,
    @Json(name = "vehicle_model") val vehicleModel: String? = null,
    @Json(name = "vehicle_model_id") val vehicleModelId: Int? = null,
    @Json(name = "vehicle_brand") val vehicleBrand: String? = null,
    @Json(name = "vehicle_brand_id") val vehicleBrandId: Int? = null,
)
