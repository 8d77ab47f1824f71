/*
 * Declares two suspending payment calls, IPG and wallet, which both take a gateway string plus a
 * PaymentBody and differ only in their response types.
 */
package ir.dorbenor.payment.domain.repository

import ir.dorbenor.core.domain.DataResult
import ir.dorbenor.payment.domain.entity.payment.IpgPaymentResponse
import ir.dorbenor.payment.domain.entity.payment.PaymentBody
import ir.dorbenor.payment.domain.entity.payment.WalletPaymentResponse

interface PaymentTypeRepository {
    suspend fun fetchIpgPayment(gateway: String, paymentBody: PaymentBody): DataResult<IpgPaymentResponse>
    suspend fun fetchWalletPayment(gateway: String, body: PaymentBody): DataResult<WalletPaymentResponse>
}
