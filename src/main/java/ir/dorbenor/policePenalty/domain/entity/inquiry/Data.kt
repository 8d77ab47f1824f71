/*
 * Describes one inquiry record: its nested CarInfo, the owner and status fields, and three Int
 * fields that may be null or absent, while every other property must be present and non-null when
 * read.
 */
package ir.dorbenor.policePenalty.domain.entity.inquiry

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Data(
    val car: CarInfo,
    @Json(name = "created_at")
    val createdAt: String,
    @Json(name = "double_item_count")
    val doubleItemCount: Int?,
    @Json(name = "double_remain_day")
    val doubleRemainDay: Int?,
    val id: Int,
    @Json(name = "national_code")
    val nationalCode: String,
    @Json(name = "otp_required")
    val otpRequired: Boolean,
    @Json(name = "owner_mobile")
    val ownerMobile: String,
    val payable: Boolean,
    val status: String,
    @Json(name = "status_fa")
    val statusFa: String,
    @Json(name = "total_price")
    val totalPrice: Int?
)
