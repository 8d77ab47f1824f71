/*
 * Holds a vehicle brand decoded by Moshi, and its logo may be null.
 */
package ir.dorbenor.vehicle.domain.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class VehicleBrandEntity(
    val id:Int,
    val title:String,
    val logo: String?
)
