package ir.dorbenor.payment.data.dataSource.paymentType

import ir.dorbenor.core.data.util.ApiRunner

class PaymentTypeRemoteDataSourceImpl(
    internal val paymentTypeApi: PaymentTypeApi,
    private val apiRunner: ApiRunner
) : PaymentTypeRemoteDataSource {
}
