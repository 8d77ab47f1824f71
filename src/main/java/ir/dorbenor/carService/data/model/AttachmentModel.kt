/*
 * Holds one attachment's link and display name as JSON-mapped strings.
 */
package ir.dorbenor.carService.data.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AttachmentModel(
    val link: String,
    val name: String
)
