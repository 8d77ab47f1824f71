package ir.dorbenor.payment.data.repository

import ir.dorbenor.payment.data.dataSource.paymentType.PaymentTypeRemoteDataSource
import ir.dorbenor.payment.domain.repository.PaymentTypeRepository

class PaymentTypeRepositoryImpl(val paymentTypeRemoteDataSource: PaymentTypeRemoteDataSource) :
    PaymentTypeRepository {
}
