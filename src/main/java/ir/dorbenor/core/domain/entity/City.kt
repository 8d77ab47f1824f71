/*
 * A city with a required name and an optional id.
 */
package ir.dorbenor.core.domain.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class City(
    val id: Int? = null,
    val name: String,
)
