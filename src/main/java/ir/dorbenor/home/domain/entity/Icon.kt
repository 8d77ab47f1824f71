/*
 * Holds an icon's mime type and URL, both required in JSON.
 */
package ir.dorbenor.home.domain.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Icon(
    val mime: String,
    val url: String
)
