/*
 * Holds one vehicle search response, mapping the snake_case JSON arrays of types, brands and
 * models onto nullable lists.
 */
package ir.dorbenor.vehicle.domain.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class VehicleEntity(
    @Json(name = "vehicle_types")
    val vehicleTypes: List<VehicleTypeEntity>?,

    @Json(name = "vehicle_brands")
    val vehicleBrands: List<VehicleBrandEntity>?,

    @Json(name = "vehicle_models")
    val vehicleModels: List<VehicleModelEntity>?,
)
