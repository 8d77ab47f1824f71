/*
 * Holds one car record as Moshi reads it from JSON, with its plate, payment flags, barcode state,
 * debts, and vehicle model and brand.
 */
package ir.dorbenor.core.domain.entity.car

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Car(
    val id: Int? = null,
    val title: String? = null,
    val license: String,
    val vin: String? = null,
    val status: String? = null,
    @Json(name = "automatic_freeway_payment")
    val automaticFreewayPayment: Boolean = false,
    @Json(name = "automatic_tehran_payment")
    val automaticTehranPayment: Boolean = false,
    val barcode: String? = null,
    val barcode_status: String? = null,
    val car: PlateInfo? = null,
    val created_at: String? = null,
    val debts: List<CarDebt>? = null,
    @Json(name = "national_code") val nationalCode: String? = null,
    val owner_mobile: String? = null,
    @Json(name = "vehicle_model")
    val vehicleModel: String? = null,
    @Json(name = "vehicle_model_id")
    val vehicleModelId: Int? = null,
    @Json(name = "vehicle_brand")
    val vehicleBrand: String? = null,
    @Json(name = "vehicle_brand_id")
    val vehicleBrandId: Int? = null,
)
