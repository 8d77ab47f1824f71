/*
 * Holds the inputs of one gateway payment request. When ApiRunner invokes it, it picks the
 * endpoint variant from the body's payment type.
 */
package ir.dorbenor.payment.data.dataSource.paymentType

import ir.dorbenor.payment.domain.entity.payment.IpgPaymentResponse
import ir.dorbenor.payment.domain.entity.payment.PaymentBody

class PaymentTypeRemoteDataSourceImplFetchIpgPaymentClosure2(
    private val body: PaymentBody,
    private val remoteDataSource: PaymentTypeRemoteDataSourceImpl,
    private val gateway: String
) : suspend () -> IpgPaymentResponse {

    override suspend fun invoke(): IpgPaymentResponse {
        // Direct debit payments are requested without a gateway query
        return if (body.paymentType == "DIRECT_DEBIT") {
            remoteDataSource.paymentTypeApi.fetchPayment(body = body)
        } else {
            remoteDataSource.paymentTypeApi.fetchPaymentWithGateway(gateway = gateway, body = body)
        }
    }
}
