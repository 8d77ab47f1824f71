/*
 * Implements PaymentTypeRemoteDataSource by giving ApiRunner one callable object per request,
 * which holds the inputs and this instance.
 */
package ir.dorbenor.payment.data.dataSource.paymentType

import ir.dorbenor.core.data.util.ApiRunner
import ir.dorbenor.payment.domain.entity.payment.PaymentBody
import javax.inject.Inject

class PaymentTypeRemoteDataSourceImpl @Inject constructor(
    internal val paymentTypeApi: PaymentTypeApi,
    private val apiRunner: ApiRunner
) : PaymentTypeRemoteDataSource {
    override suspend fun fetchIpgPayment(gateway: String, body: PaymentBody) =
        apiRunner.invokeSuspended(PaymentTypeRemoteDataSourceImplFetchIpgPaymentClosure2(body, this, gateway))

    override suspend fun fetchWalletPayment(gateway: String, body: PaymentBody) =
        apiRunner.invokeSuspended(PaymentTypeRemoteDataSourceImplFetchWalletPaymentClosure2(this, gateway, body))
}
