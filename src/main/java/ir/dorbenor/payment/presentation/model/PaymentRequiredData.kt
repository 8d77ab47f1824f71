/*
 * Payment parameters marked for a Moshi adapter; amountToPay is the only non-null field, and
 * paymentButtonText is the only one with a default.
 */
package ir.dorbenor.payment.presentation.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PaymentRequiredData(
    val sourceType: String?,
    val invoiceId: Int?,
    val amountToPay: Int,
    val paymentButtonText: String? = null,
    val callbackLink: String?,
    val gateway: String?
)
