/*
 * Holds a link's url, label and active flag, and each may be null or absent in JSON.
 */
package ir.dorbenor.core.data.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LinkModel(
    val url: String?,
    val label: String?,
    val active: Boolean?
)
