/*
 * Defines the immutable shape of one clearance record as read from and written to JSON, with
 * snake_case keys mapped onto camelCase properties and nested car and details objects.
 */
package ir.dorbenor.core.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import ir.dorbenor.core.domain.entity.car.Car

/**
 * Non-null properties must be present and non-null in the input for a read to succeed.
 */
@JsonClass(generateAdapter = true)
data class ClearanceModel
    (
    val id: Int,
    val title: String,
    @Json(name = "type_lang") val typeLang: String,
    val description: String?,
    val type: String?,
    @Json(name = "service_price") val servicePrice: Int,
    val discount: Int?,
    @Json(name = "discount_currency_formatted") val discountCurrencyFormatted: String,
    val price: Int?,
    @Json(name = "price_currency_formatted") val priceCurrencyFormatted: String,
    val status: String?,
    @Json(name = "status_fa") val statusFa: String?,
    @Json(name = "created_at") val createdAt: String?,
    val car: Car?,
    val details: ClearanceDetailModel?
)
