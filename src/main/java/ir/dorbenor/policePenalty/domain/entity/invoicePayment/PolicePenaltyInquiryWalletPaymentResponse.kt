/*
 * Moshi-parsed answer that carries only a message string, nothing else.
 */
package ir.dorbenor.policePenalty.domain.entity.invoicePayment

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PolicePenaltyInquiryWalletPaymentResponse(
    val message: String
)
