/*
 * Immutable record for Moshi's generated adapter, where @Json maps snake_case keys such as
 * created_at to camelCase properties. Only documentItemId and mobile are nullable, so every other
 * key must be present and non-null.
 */
package ir.dorbenor.payment.domain.entity.invoice

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class InvoiceInfoData(
    @Json(name = "created_at")
    val createdAt: String,
    @Json(name = "document_item_id")
    val documentItemId: Int?,
    val id: Int,
    val mobile: String?,
    @Json(name = "payment_status")
    val paymentStatus: String,
    val price: Int,
    @Json(name = "service_type")
    val serviceType: String,
    @Json(name = "success_message")
    val successMessage: String,
    val title: String,
    @Json(name = "tracking_code")
    val trackingCode: String,
    @Json(name = "updated_at")
    val updatedAt: String,
    @Json(name = "user_id")
    val userId: Int
)
