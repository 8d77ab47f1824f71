/*
 * Describes one car debt with three required strings: type, title and logo.
 */
package ir.dorbenor.core.domain.entity.car

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CarDebt(
    val type: String,
    val title: String,
    val logo: String,
)
