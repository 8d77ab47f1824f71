/*
 * Wires the payment data layer for Hilt in the app-wide component. The invoice and payment-type
 * API interfaces are created from the shared Retrofit instance. Each remote data source and each
 * repository is bound to its Impl class.
 */
package ir.dorbenor.payment.di

import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import ir.dorbenor.payment.data.dataSource.invoice.InvoiceApi
import ir.dorbenor.payment.data.dataSource.invoice.InvoiceRemoteDataSource
import ir.dorbenor.payment.data.dataSource.invoice.InvoiceRemoteDataSourceImpl
import ir.dorbenor.payment.data.dataSource.paymentType.PaymentTypeApi
import ir.dorbenor.payment.data.dataSource.paymentType.PaymentTypeRemoteDataSource
import ir.dorbenor.payment.data.dataSource.paymentType.PaymentTypeRemoteDataSourceImpl
import ir.dorbenor.payment.data.repository.InvoiceRepositoryImpl
import ir.dorbenor.payment.data.repository.PaymentTypeRepositoryImpl
import ir.dorbenor.payment.domain.repository.InvoiceRepository
import ir.dorbenor.payment.domain.repository.PaymentTypeRepository
import retrofit2.Retrofit

/**
 * The payment area (pre-invoice and payment type): its Retrofit APIs, data sources and repositories.
 */
@Module
@InstallIn(SingletonComponent::class)
internal abstract class PaymentModule {

    @Binds
    abstract fun bindInvoiceRemoteDataSource(impl: InvoiceRemoteDataSourceImpl): InvoiceRemoteDataSource

    @Binds
    abstract fun bindInvoiceRepository(impl: InvoiceRepositoryImpl): InvoiceRepository

    @Binds
    abstract fun bindPaymentTypeRemoteDataSource(impl: PaymentTypeRemoteDataSourceImpl): PaymentTypeRemoteDataSource

    @Binds
    abstract fun bindPaymentTypeRepository(impl: PaymentTypeRepositoryImpl): PaymentTypeRepository

    companion object {
        /**
         * With no scope annotation, each injection gets a fresh Retrofit proxy for the interface.
         */
        @Provides
        fun provideInvoiceApi(retrofit: Retrofit): InvoiceApi = retrofit.create(InvoiceApi::class.java)

        @Provides
        fun providePaymentTypeApi(retrofit: Retrofit): PaymentTypeApi = retrofit.create(PaymentTypeApi::class.java)
    }
}
