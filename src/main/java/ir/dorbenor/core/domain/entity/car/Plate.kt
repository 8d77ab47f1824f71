/*
 * Holds four optional plate strings, each defaulting to null when absent from JSON.
 */
package ir.dorbenor.core.domain.entity.car

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Plate(
    val char: String? = null,
    val first: String? = null,
    val last: String? = null,
    val state: String? = null
)
