/*
 * Moshi-parsed wrapper that nests the clearance link under data.
 */
package ir.dorbenor.core.data.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ClearanceResultModel(
    val data: ClearanceResultLinkModel
)
