/*
 * Registers the debts layer in Hilt's singleton component. The two @Binds methods answer requests
 * for the data source and repository interfaces with their implementations, and the companion
 * creates the Retrofit service from the Retrofit instance in the graph.
 */
package ir.dorbenor.debts.di

import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import ir.dorbenor.debts.data.dataSource.remote.DebtsApi
import ir.dorbenor.debts.data.dataSource.remote.DebtsRemoteDataSource
import ir.dorbenor.debts.data.dataSource.remote.DebtsRemoteDataSourceImpl
import ir.dorbenor.debts.data.repository.DebtsRepositoryImpl
import ir.dorbenor.debts.domain.repository.DebtsRepository
import retrofit2.Retrofit

/**
 * The debts: their Retrofit API, data source and repository.
 */
@Module
@InstallIn(SingletonComponent::class)
abstract class DebtsModule {

    @Binds
    abstract fun bindDebtsRemoteDataSource(impl: DebtsRemoteDataSourceImpl): DebtsRemoteDataSource

    @Binds
    abstract fun bindDebtsRepository(impl: DebtsRepositoryImpl): DebtsRepository

    companion object {
        @Provides
        fun provideDebtsApi(retrofit: Retrofit): DebtsApi = retrofit.create(DebtsApi::class.java)
    }
}
