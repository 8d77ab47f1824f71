/*
 * Image reference read by Moshi, with mime and url required and theme defaulting to null.
 */
package ir.dorbenor.core.domain.entity.car

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CarMainMenuImage(
    val theme: String? = null,
    val mime: String,
    val url: String,
)
