/*
 * Payment gateway response whose snake_case JSON keys map to camelCase properties through @Json.
 * merchantId and terminalId are the only nullable fields, so they alone may hold JSON null.
 */
package ir.dorbenor.policePenalty.domain.entity.invoicePayment

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PolicePenaltyInquiryIpgPaymentResponse(
    val amount: Int,
    val gateway: String,
    val id: Int,
    @Json(name = "invoice_id")
    val invoiceId: Int,
    @Json(name = "merchant_id")
    val merchantId: Int?,
    @Json(name = "payment_url")
    val paymentUrl: String,
    @Json(name = "terminal_id")
    val terminalId: Int?,
    val title: String,
    val token: String,
    @Json(name = "user_id")
    val userId: Int,
    @Json(name = "verification_key")
    val verificationKey: String
)
