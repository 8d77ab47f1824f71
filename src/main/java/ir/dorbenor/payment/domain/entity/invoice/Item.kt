/*
 * Holds one invoice item as read from JSON, with @Json names mapping the snake_case keys onto
 * camelCase properties.
 */
package ir.dorbenor.payment.domain.entity.invoice

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Only canceledAt and details are nullable, so a generated adapter rejects any other key that is
 * missing or null.
 */
@JsonClass(generateAdapter = true)
data class Item(
    @Json(name = "canceled_at")
    val canceledAt: String?,
    val car: Car,
    @Json(name = "created_at")
    val createdAt: String,
    val description: String,
    val details: Details?,
    val discount: Int,
    val id: Int,
    @Json(name = "is_canceled")
    val isCanceled: Boolean,
    val price: Int,
    @Json(name = "service_price")
    val servicePrice: Int,
    val status: String,
    @Json(name = "status_fa")
    val statusFa: String,
    val title: String,
    val type: String,
    @Json(name = "type_id")
    val typeId: String,
    @Json(name = "type_lang")
    val typeLang: String
)
