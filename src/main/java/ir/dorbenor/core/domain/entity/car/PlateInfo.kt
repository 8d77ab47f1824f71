/*
 * Holds a vehicle's license, its structured plate and a plate string, all optional.
 */
package ir.dorbenor.core.domain.entity.car

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PlateInfo(
    val license: String? = null,
    val plate: Plate? = null,
    val plate_string: String? = null
)
