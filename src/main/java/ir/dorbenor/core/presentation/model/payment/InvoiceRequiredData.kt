/*
 * Groups optional license, car id, penalty-inquiry and debt data, each defaulting to null, so any
 * subset can be supplied.
 */
package ir.dorbenor.core.presentation.model.payment

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class InvoiceRequiredData(
    val license: String? = null,
    val carId: String? = null,
    val policePenaltyInquiry: PolicePenaltyInquiryInvoiceRequiredData? = null,
    val debts: DebtInvoiceRequiredData? = null,
)
