/*
 * A Hilt singleton-component module for the wallet. Hilt constructs the data source and repository
 * implementations and binds them to their interfaces, and it creates the API from the app's shared
 * Retrofit instance.
 */
package ir.dorbenor.wallet.di

import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import ir.dorbenor.wallet.data.dataSource.remote.WalletApi
import ir.dorbenor.wallet.data.dataSource.remote.WalletRemoteDataSource
import ir.dorbenor.wallet.data.dataSource.remote.WalletRemoteDataSourceImpl
import ir.dorbenor.wallet.data.repository.WalletRepositoryImpl
import ir.dorbenor.wallet.domain.repository.WalletRepository
import retrofit2.Retrofit

/**
 * The wallet: its Retrofit API, data source and repository.
 */
@Module
@InstallIn(SingletonComponent::class)
abstract class WalletModule {

    @Binds
    abstract fun bindWalletRemoteDataSource(impl: WalletRemoteDataSourceImpl): WalletRemoteDataSource

    @Binds
    abstract fun bindWalletRepository(impl: WalletRepositoryImpl): WalletRepository

    companion object {
        /**
         * Unscoped, so retrofit.create builds a proxy for each injection.
         */
        @Provides
        fun provideWalletApi(retrofit: Retrofit): WalletApi = retrofit.create(WalletApi::class.java)
    }
}
