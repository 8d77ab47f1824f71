/*
 * Implements the invoice repository by forwarding each call to the injected remote data source and
 * returning its DataResult as is, so success and failure both come from that source. Debt invoices
 * and police-penalty inquiry invoices pass their arguments through untouched, while the discount
 * check turns a null code into an empty string and sends items as the service type.
 */
package ir.dorbenor.payment.data.repository

import ir.dorbenor.core.domain.DataResult
import ir.dorbenor.payment.data.dataSource.invoice.InvoiceRemoteDataSource
import ir.dorbenor.payment.domain.entity.invoice.CreateInvoiceResponse
import ir.dorbenor.payment.domain.entity.invoice.DebtInvoiceBody
import ir.dorbenor.payment.domain.entity.invoice.PolicePenaltyInquiryInvoiceBody
import ir.dorbenor.payment.domain.entity.invoice.discount.ValidateDiscountResponse
import ir.dorbenor.payment.domain.repository.InvoiceRepository
import javax.inject.Inject

/**
 * Keeps no state of its own; the remote data source is its only dependency.
 */
class InvoiceRepositoryImpl @Inject constructor(val invoiceRemoteDataSource: InvoiceRemoteDataSource) :
    InvoiceRepository {
    override suspend fun createDebtsInvoice(body: DebtInvoiceBody): DataResult<CreateInvoiceResponse> =
        invoiceRemoteDataSource.createDebtsInvoice(body)

    override suspend fun fetchPolicePenaltyInquiryInvoice(inquiryId: String, body: PolicePenaltyInquiryInvoiceBody): DataResult<CreateInvoiceResponse> =
        invoiceRemoteDataSource.fetchPolicePenaltyInquiryInvoice(inquiryId, body)

    // the debt types go as the service types, e.g. "FREEWAY","TEHRAN_TRAFFIC"
    override suspend fun validateDiscountCode(discountCode: String?, items: String): DataResult<ValidateDiscountResponse> =
        invoiceRemoteDataSource.validateDiscountCode(code = discountCode ?: "", serviceType = items)
}
