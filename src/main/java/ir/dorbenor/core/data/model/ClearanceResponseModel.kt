/*
 * Wraps a list of clearance records with header, link and meta objects; the list defaults to null.
 */
package ir.dorbenor.core.data.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ClearanceResponseModel
    (
    val data: List<ClearanceModel>? = null,
    val headers: ClearanceHeaders?,
    val links: ClearanceLinksModel?,
    val meta: ClearanceMetaModel?
)
