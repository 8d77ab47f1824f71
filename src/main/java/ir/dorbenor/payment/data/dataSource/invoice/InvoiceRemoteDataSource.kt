/*
 * Defines the invoice operations that the payment code calls. Each is a suspend function whose
 * response comes wrapped in DataResult rather than as the raw API type.
 * InvoiceRemoteDataSourceImpl fulfils it through InvoiceApi.
 */
package ir.dorbenor.payment.data.dataSource.invoice

import ir.dorbenor.core.domain.DataResult
import ir.dorbenor.payment.domain.entity.invoice.CreateInvoiceResponse
import ir.dorbenor.payment.domain.entity.invoice.DebtInvoiceBody
import ir.dorbenor.payment.domain.entity.invoice.InvoiceInfoResponse
import ir.dorbenor.payment.domain.entity.invoice.PolicePenaltyInquiryInvoiceBody
import ir.dorbenor.payment.domain.entity.invoice.discount.ValidateDiscountResponse

interface InvoiceRemoteDataSource {
    suspend fun fetchInvoiceInfo(invoiceId: Int): DataResult<InvoiceInfoResponse>
    suspend fun fetchPolicePenaltyInquiryInvoice(
        inquiryId: String,
        body: PolicePenaltyInquiryInvoiceBody,
    ): DataResult<CreateInvoiceResponse>

    suspend fun createDebtsInvoice(body: DebtInvoiceBody): DataResult<CreateInvoiceResponse>
    /**
     * The method here is named validateDiscountCode, while the endpoint method it maps to is
     * InvoiceApi.validateDiscount.
     */
    suspend fun validateDiscountCode(code: String, serviceType: String): DataResult<ValidateDiscountResponse>
}
