/*
 * Declares the payment endpoints. All three POST a PaymentBody to the same payment path and differ
 * only in whether a gateway query is added and which response type the reply is parsed into.
 */
package ir.dorbenor.payment.data.dataSource.paymentType

import ir.dorbenor.payment.domain.entity.payment.IpgPaymentResponse
import ir.dorbenor.payment.domain.entity.payment.PaymentBody
import ir.dorbenor.payment.domain.entity.payment.WalletPaymentResponse
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Query

interface PaymentTypeApi {
    @POST("payment")
    suspend fun fetchPayment(@Body body: PaymentBody): IpgPaymentResponse

    @POST("payment")
    suspend fun fetchPaymentWithGateway(
        @Query("gateway") gateway: String,
        @Body body: PaymentBody,
    ): IpgPaymentResponse

    @POST("payment")
    suspend fun fetchWalletPayment(
        @Query("gateway") gateway: String,
        @Body body: PaymentBody,
    ): WalletPaymentResponse
}
