/*
 * Exposes two payment requests, gateway and wallet. Each takes a gateway name and a PaymentBody
 * and returns its response wrapped in DataResult.
 */
package ir.dorbenor.payment.data.dataSource.paymentType

import ir.dorbenor.core.domain.DataResult
import ir.dorbenor.payment.domain.entity.payment.IpgPaymentResponse
import ir.dorbenor.payment.domain.entity.payment.PaymentBody
import ir.dorbenor.payment.domain.entity.payment.WalletPaymentResponse

interface PaymentTypeRemoteDataSource {
    suspend fun fetchIpgPayment(gateway: String, body: PaymentBody): DataResult<IpgPaymentResponse>
    suspend fun fetchWalletPayment(gateway: String, body: PaymentBody): DataResult<WalletPaymentResponse>
}
