/*
 * Holds one transaction list entry; has_details is the only optional key, and hasDetail falls back
 * to false when the JSON omits it.
 */
package ir.dorbenor.transactions.domain.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TransactionModel(
    val amount: Int,
    @Json(name = "type_id") val typeId: Int,
    @Json(name = "type_title") val typeTitle: String,
    @Json(name = "created_at") val createdAt: String,
    @Json(name = "has_details") val hasDetail: Boolean = false,
)
