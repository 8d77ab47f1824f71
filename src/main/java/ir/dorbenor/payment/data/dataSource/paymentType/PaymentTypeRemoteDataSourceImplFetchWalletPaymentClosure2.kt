/*
 * Holds the inputs of one wallet payment request. Invoking it always posts the body with the
 * gateway query and parses the reply as a WalletPaymentResponse.
 */
package ir.dorbenor.payment.data.dataSource.paymentType

import ir.dorbenor.payment.domain.entity.payment.PaymentBody
import ir.dorbenor.payment.domain.entity.payment.WalletPaymentResponse

class PaymentTypeRemoteDataSourceImplFetchWalletPaymentClosure2(
    private val remoteDataSource: PaymentTypeRemoteDataSourceImpl,
    private val gateway: String,
    private val body: PaymentBody
) : suspend () -> WalletPaymentResponse {

    override suspend fun invoke(): WalletPaymentResponse {
        return remoteDataSource.paymentTypeApi.fetchWalletPayment(gateway = gateway, body = body)
    }
}
