/*
 * Holds four non-null strings for a plate: first, last, char and state.
 */
package ir.dorbenor.core.data.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PlateModel(
    val first: String,
    val last: String,
    val char: String,
    val state: String
)
