package ir.dorbenor.payment.data.repository

import ir.dorbenor.payment.data.dataSource.invoice.InvoiceRemoteDataSource
import ir.dorbenor.payment.domain.repository.InvoiceRepository

class InvoiceRepositoryImpl(val invoiceRemoteDataSource: InvoiceRemoteDataSource) :
    InvoiceRepository {
}
