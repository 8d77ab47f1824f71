/*
 * Holds a required inquiry id and an optional OTP code and getaway value.
 */
package ir.dorbenor.core.presentation.model.payment

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PolicePenaltyInquiryInvoiceRequiredData(
    val inquiryId: String,
    val otpCode: String?,
    val getaway: String?,
)
