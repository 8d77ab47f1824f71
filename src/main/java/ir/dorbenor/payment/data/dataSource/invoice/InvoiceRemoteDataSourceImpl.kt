/*
 * Implements InvoiceRemoteDataSource by passing each InvoiceApi call as a suspend block to
 * ApiRunner.invokeSuspended, whose DataResult is returned unchanged. Every method forwards its
 * arguments as they are and adds no logic of its own, so paths, methods and parameters are set
 * only in InvoiceApi.
 */
package ir.dorbenor.payment.data.dataSource.invoice

import ir.dorbenor.core.data.util.ApiRunner
import ir.dorbenor.core.domain.DataResult
import ir.dorbenor.payment.domain.entity.invoice.CreateInvoiceResponse
import ir.dorbenor.payment.domain.entity.invoice.DebtInvoiceBody
import ir.dorbenor.payment.domain.entity.invoice.InvoiceInfoResponse
import ir.dorbenor.payment.domain.entity.invoice.PolicePenaltyInquiryInvoiceBody
import ir.dorbenor.payment.domain.entity.invoice.discount.ValidateDiscountResponse
import javax.inject.Inject

/**
 * The class is internal, so code outside this module can reach it only through the
 * InvoiceRemoteDataSource type. Its two dependencies come from the injector.
 */
internal class InvoiceRemoteDataSourceImpl @Inject constructor(
    private val apiRunner: ApiRunner,
    private val invoiceApi: InvoiceApi,
) : InvoiceRemoteDataSource {

    override suspend fun fetchInvoiceInfo(id: Int): DataResult<InvoiceInfoResponse> {
        return apiRunner.invokeSuspended {
            invoiceApi.fetchInvoiceInfo(invoiceId = id)
        }
    }

    override suspend fun fetchPolicePenaltyInquiryInvoice(
        inquiryId: String,
        body: PolicePenaltyInquiryInvoiceBody,
    ): DataResult<CreateInvoiceResponse> {
        return apiRunner.invokeSuspended {
            invoiceApi.fetchPolicePenaltyInquiryInvoice(inquiryId, body)
        }
    }

    override suspend fun createDebtsInvoice(body: DebtInvoiceBody): DataResult<CreateInvoiceResponse> {
        return apiRunner.invokeSuspended {
            invoiceApi.createDebtsInvoice(body)
        }
    }

    /**
     * Code and service type are passed to the API by position, so their order must match
     * validateDiscount's parameter order.
     */
    override suspend fun validateDiscountCode(code: String, serviceType: String,): DataResult<ValidateDiscountResponse> {
        return apiRunner.invokeSuspended {
            invoiceApi.validateDiscount(code, serviceType)
        }
    }


}
