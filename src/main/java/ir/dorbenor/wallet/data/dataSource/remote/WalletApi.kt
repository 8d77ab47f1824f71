/*
 * Declares the Retrofit endpoints for paying an invoice: one posts to a path built from the
 * invoice id, the other posts a PayModel as the request body to the payment route.
 */
package ir.dorbenor.wallet.data.dataSource.remote

import ir.dorbenor.wallet.data.dataSource.model.InvoiceResponseModel
import ir.dorbenor.wallet.data.dataSource.model.PaymentResponseModel
import ir.dorbenor.wallet.presentation.res.PayModel
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path

interface WalletApi {

    @POST("invoice/{invoiceId}/pay")
    suspend fun startPaymentUsingWallet(@Path("invoiceId") invoiceId: Int): InvoiceResponseModel


    @POST("payment")
    suspend fun startPaymentUsingIpg(@Body payModel: PayModel) : PaymentResponseModel
}
