/*
 * Holds one transaction's detail as parsed from JSON; every field is nullable, so an absent or
 * null key just leaves it null.
 */
package ir.dorbenor.transactions.domain.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TransactionDetailItem(
    val title: String?,
    val description: String?,
    @Json(name = "service_price") val servicePrice: Int?,
    @Json(name = "status_fa") val statusFa: String?,
    val car: TransactionDetailCar?,
    @Json(name = "created_at") val createdAt: String?
)
