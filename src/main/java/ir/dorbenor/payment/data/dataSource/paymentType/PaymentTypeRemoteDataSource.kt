package ir.dorbenor.payment.data.dataSource.paymentType

interface PaymentTypeRemoteDataSource {
}
