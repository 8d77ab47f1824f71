/*
 * Registers the gift-code layer in Hilt's singleton component: interface bindings for the data
 * source and repository, plus a companion provider for the Retrofit service.
 */
package ir.dorbenor.giftCode.di

import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import ir.dorbenor.giftCode.data.datasource.GiftCodeApi
import ir.dorbenor.giftCode.data.datasource.GiftCodeRemoteDataSource
import ir.dorbenor.giftCode.data.datasource.GiftCodeRemoteDataSourceImpl
import ir.dorbenor.giftCode.data.repository.GiftCodeRepositoryImpl
import ir.dorbenor.giftCode.domain.repository.GiftCodeRepository
import retrofit2.Retrofit

/**
 * Gift codes: the Retrofit API, data source and repository.
 */
@Module
@InstallIn(SingletonComponent::class)
abstract class GiftCodeModule {

    /**
     * The data source takes this module's API and an ApiRunner.
     */
    @Binds
    abstract fun bindGiftCodeRemoteDataSource(impl: GiftCodeRemoteDataSourceImpl): GiftCodeRemoteDataSource

    /**
     * GiftCodeRepositoryImpl also needs an unqualified CoroutineDispatcher from the graph.
     */
    @Binds
    abstract fun bindGiftCodeRepository(impl: GiftCodeRepositoryImpl): GiftCodeRepository

    companion object {
        /**
         * Unscoped, so every injection calls retrofit.create again.
         */
        @Provides
        fun provideGiftCodeApi(retrofit: Retrofit): GiftCodeApi = retrofit.create(GiftCodeApi::class.java)
    }
}
