/*
 * Declares suspending invoice operations, each returning a DataResult: creating a debts invoice,
 * fetching the invoice for a police penalty inquiry by its id, and validating a discount code.
 */
package ir.dorbenor.payment.domain.repository

import ir.dorbenor.core.domain.DataResult
import ir.dorbenor.payment.domain.entity.invoice.CreateInvoiceResponse
import ir.dorbenor.payment.domain.entity.invoice.DebtInvoiceBody
import ir.dorbenor.payment.domain.entity.invoice.PolicePenaltyInquiryInvoiceBody
import ir.dorbenor.payment.domain.entity.invoice.discount.ValidateDiscountResponse

interface InvoiceRepository {
    suspend fun createDebtsInvoice(body: DebtInvoiceBody): DataResult<CreateInvoiceResponse>
    suspend fun fetchPolicePenaltyInquiryInvoice(inquiryId: String, body: PolicePenaltyInquiryInvoiceBody): DataResult<CreateInvoiceResponse>
    /**
     * The discount code may be null, while items is given as a single string.
     */
    suspend fun validateDiscountCode(discountCode: String?, items: String): DataResult<ValidateDiscountResponse>
}
