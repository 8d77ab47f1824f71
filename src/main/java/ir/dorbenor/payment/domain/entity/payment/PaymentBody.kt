/*
 * Carries payment request fields for JSON, renaming invoiceId, paymentType and referenceCode to
 * snake_case keys. Both callback and referenceCode may be null.
 */
package ir.dorbenor.payment.domain.entity.payment

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PaymentBody(
    val amount: Int,
    val callback: String?,
    val direct: Boolean,
    @Json(name = "invoice_id")
    val invoiceId: Int,
    @Json(name = "payment_type")
    val paymentType: String,
    @Json(name = "reference_code")
    val referenceCode: String?)
