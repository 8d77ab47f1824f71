/*
 * Sets up the transaction history for Hilt. The remote data source and the repository are bound to
 * their implementations, and the Retrofit API is created from the app's shared Retrofit instance.
 */
package ir.dorbenor.transactions.data.di

import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import ir.dorbenor.transactions.data.datasource.TransactionsApi
import ir.dorbenor.transactions.data.datasource.TransactionsRemoteDataSource
import ir.dorbenor.transactions.data.datasource.TransactionsRemoteDataSourceImpl
import ir.dorbenor.transactions.data.repository.TransactionsRepositoryImpl
import ir.dorbenor.transactions.domain.repository.TransactionsRepository
import retrofit2.Retrofit

/**
 * The transaction history: its Retrofit API, data source and repository.
 */
@Module
@InstallIn(SingletonComponent::class)
abstract class TransactionsModule {

    /**
     * Requests for TransactionsRemoteDataSource receive TransactionsRemoteDataSourceImpl.
     */
    @Binds
    abstract fun bindTransactionsRemoteDataSource(impl: TransactionsRemoteDataSourceImpl): TransactionsRemoteDataSource

    @Binds
    abstract fun bindTransactionsRepository(impl: TransactionsRepositoryImpl): TransactionsRepository

    companion object {
        /**
         * This is unscoped, so retrofit.create runs on every injection and returns a new proxy.
         */
        @Provides
        fun provideTransactionsApi(retrofit: Retrofit): TransactionsApi = retrofit.create(TransactionsApi::class.java)
    }
}
