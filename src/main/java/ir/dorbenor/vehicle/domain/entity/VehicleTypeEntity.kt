/*
 * One vehicle type as the server sends it, parsed by a Moshi-generated adapter. Both fields are
 * non-null, so a reply missing either one fails to parse.
 */
package ir.dorbenor.vehicle.domain.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class VehicleTypeEntity(
    val id: Int,
    val title: String
)
