/*
 * Declares the Retrofit endpoints for invoices: reading one invoice by numeric id, creating an
 * invoice for a police penalty inquiry or for debts, and checking a discount code against a
 * service type.
 */
package ir.dorbenor.payment.data.dataSource.invoice

import ir.dorbenor.payment.domain.entity.invoice.CreateInvoiceResponse
import ir.dorbenor.payment.domain.entity.invoice.DebtInvoiceBody
import ir.dorbenor.payment.domain.entity.invoice.InvoiceInfoResponse
import ir.dorbenor.payment.domain.entity.invoice.PolicePenaltyInquiryInvoiceBody
import ir.dorbenor.payment.domain.entity.invoice.discount.ValidateDiscountResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface InvoiceApi {
    /**
     * The Int id is put into the {id} path segment, so invoice 42 is requested as invoice/42.
     */
    @GET("invoice/{id}")
    suspend fun fetchInvoiceInfo(@Path("id") invoiceId: Int): InvoiceInfoResponse

    @POST("police-penalty-inquiries/{id}/invoice")
    suspend fun fetchPolicePenaltyInquiryInvoice(
        @Path("id") inquiryId: String,
        @Body body: PolicePenaltyInquiryInvoiceBody,
    ): CreateInvoiceResponse

    @POST("invoice")
    suspend fun createDebtsInvoice(@Body invoices: DebtInvoiceBody): CreateInvoiceResponse

    /**
     * Code and service type go in the query string rather than a request body.
     */
    @GET("discount-validation")
    suspend fun validateDiscount(
        @Query("code") code: String,
        @Query("service_type") serviceType: String
    ): ValidateDiscountResponse
}
