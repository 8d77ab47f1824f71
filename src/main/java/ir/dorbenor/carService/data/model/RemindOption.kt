/*
 * One reminder choice with an id and text, plus a selected flag kept out of JSON.
 */
package ir.dorbenor.carService.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RemindOption(
    val id: Int,
    val value: String,
    @Json(ignore = true) val selected: Boolean = false,
)
