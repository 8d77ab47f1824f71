/*
 * Carries a required license plus optional otp and code that default to null.
 */
package ir.dorbenor.payment.domain.entity.invoice

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PolicePenaltyInquiryInvoiceBody(
    val otp: String?=null,
    val license: String,
    val code: String? = null
)
