/*
 * Moshi-parsed object holding one url string for a clearance result.
 */
package ir.dorbenor.core.data.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ClearanceResultLinkModel(
    val url: String
)
