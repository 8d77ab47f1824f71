/*
 * Implements the payment-type repository by forwarding each payment request, IPG or wallet, to the
 * injected remote data source with the same gateway string and body, and returning its DataResult
 * unchanged.
 */
package ir.dorbenor.payment.data.repository

import ir.dorbenor.core.domain.DataResult
import ir.dorbenor.payment.data.dataSource.paymentType.PaymentTypeRemoteDataSource
import ir.dorbenor.payment.domain.entity.payment.IpgPaymentResponse
import ir.dorbenor.payment.domain.entity.payment.PaymentBody
import ir.dorbenor.payment.domain.entity.payment.WalletPaymentResponse
import ir.dorbenor.payment.domain.repository.PaymentTypeRepository
import javax.inject.Inject

class PaymentTypeRepositoryImpl @Inject constructor(val paymentTypeRemoteDataSource: PaymentTypeRemoteDataSource) :
    PaymentTypeRepository {
    /**
     * The same PaymentBody type serves both payment routes; only the response type differs between
     * them.
     */
    override suspend fun fetchIpgPayment(gateway: String, paymentBody: PaymentBody): DataResult<IpgPaymentResponse> =
        paymentTypeRemoteDataSource.fetchIpgPayment(gateway, paymentBody)

    override suspend fun fetchWalletPayment(gateway: String, body: PaymentBody): DataResult<WalletPaymentResponse> =
        paymentTypeRemoteDataSource.fetchWalletPayment(gateway, body)
}
