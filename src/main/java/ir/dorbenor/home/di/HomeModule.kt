/*
 * Binds the home area's repositories and data sources to their interfaces in Hilt's singleton
 * component, and creates two Retrofit services in the companion. The three repositories and the
 * home local data source are @Singleton, so each is built once and shared. The other three
 * bindings are unscoped.
 */
package ir.dorbenor.home.di

import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import ir.dorbenor.home.data.datasource.autopay.AutoPayApi
import ir.dorbenor.home.data.datasource.autopay.AutoPayRemoteDataSource
import ir.dorbenor.home.data.datasource.autopay.AutoPayRemoteDataSourceImpl
import ir.dorbenor.home.data.datasource.home.local.HomeLocalDataSource
import ir.dorbenor.home.data.datasource.home.local.HomeLocalDataSourceImpl
import ir.dorbenor.home.data.datasource.home.remote.HomeApi
import ir.dorbenor.home.data.datasource.home.remote.HomeRemoteDataSource
import ir.dorbenor.home.data.datasource.home.remote.HomeRemoteDataSourceImpl
import ir.dorbenor.home.data.datasource.rateApp.RateAppLocalDataSource
import ir.dorbenor.home.data.datasource.rateApp.RateAppLocalDataSourceImpl
import ir.dorbenor.home.data.repository.AutoPayRepositoryImpl
import ir.dorbenor.home.data.repository.HomeRepositoryImpl
import ir.dorbenor.home.data.repository.RateAppRepositoryImpl
import ir.dorbenor.home.domain.repository.AutoPayRepository
import ir.dorbenor.home.domain.repository.HomeRepository
import ir.dorbenor.home.domain.repository.RateAppRepository
import retrofit2.Retrofit
import javax.inject.Singleton

/**
 * The home area: its Retrofit APIs, repositories and data sources.
 */
@Module
@InstallIn(SingletonComponent::class)
internal abstract class HomeModule {

    @Binds
    @Singleton
    abstract fun bindHomeRepository(impl: HomeRepositoryImpl): HomeRepository

    /**
     * Unscoped: each request builds a new instance unless the implementation class carries its own
     * scope.
     */
    @Binds
    abstract fun bindHomeRemoteDataSource(impl: HomeRemoteDataSourceImpl): HomeRemoteDataSource

    @Binds
    @Singleton
    abstract fun bindHomeLocalDataSource(impl: HomeLocalDataSourceImpl): HomeLocalDataSource

    @Binds
    @Singleton
    abstract fun bindAutoPayRepository(impl: AutoPayRepositoryImpl): AutoPayRepository

    @Binds
    abstract fun bindAutoPayRemoteDataSource(impl: AutoPayRemoteDataSourceImpl): AutoPayRemoteDataSource

    @Binds
    @Singleton
    abstract fun bindRateAppRepository(impl: RateAppRepositoryImpl): RateAppRepository

    /**
     * The first-payment closure casts the bound data source to RateAppLocalDataSourceImpl, so this
     * binding must stay on that class.
     */
    @Binds
    abstract fun bindRateAppLocalDataSource(impl: RateAppLocalDataSourceImpl): RateAppLocalDataSource

    companion object {
        /**
         * Both services come from the same Retrofit instance, and each injection creates them
         * again.
         */
        @Provides
        fun provideHomeApi(retrofit: Retrofit): HomeApi = retrofit.create(HomeApi::class.java)

        @Provides
        fun provideAutoPayApi(retrofit: Retrofit): AutoPayApi = retrofit.create(AutoPayApi::class.java)
    }
}
