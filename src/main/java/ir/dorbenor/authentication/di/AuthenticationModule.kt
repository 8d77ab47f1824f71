/*
 * Connects the authentication data layer to the singleton component: @Binds methods supply
 * implementations for the local and remote data sources and the repository, and the companion
 * object builds the Retrofit service interface.
 */
package ir.dorbenor.authentication.di

import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import ir.dorbenor.authentication.data.dataSource.local.AuthLocalDataSource
import ir.dorbenor.authentication.data.dataSource.local.AuthLocalDataSourceImpl
import ir.dorbenor.authentication.data.dataSource.remote.AuthenticationApi
import ir.dorbenor.authentication.data.dataSource.remote.AuthenticationRemoteDataSource
import ir.dorbenor.authentication.data.dataSource.remote.AuthenticationRemoteDataSourceImpl
import ir.dorbenor.authentication.data.repository.AuthenticationRepositoryImpl
import ir.dorbenor.authentication.domain.repository.AuthenticationRepository
import retrofit2.Retrofit

/**
 * The authentication API, repository and data sources: interface to implementation.
 */
@Module
@InstallIn(SingletonComponent::class)
internal abstract class AuthenticationModule {

    /**
     * Each implementation bound here must itself be constructible by Dagger, or the binding cannot
     * resolve.
     */
    @Binds
    abstract fun bindAuthLocalDataSource(impl: AuthLocalDataSourceImpl): AuthLocalDataSource

    @Binds
    abstract fun bindAuthenticationRemoteDataSource(impl: AuthenticationRemoteDataSourceImpl): AuthenticationRemoteDataSource

    @Binds
    abstract fun bindAuthenticationRepository(impl: AuthenticationRepositoryImpl): AuthenticationRepository

    companion object {
        /**
         * Unscoped, so this provider runs for each request and creates a new service proxy from
         * the injected Retrofit.
         */
        @Provides
        fun provideAuthenticationApi(retrofit: Retrofit): AuthenticationApi = retrofit.create(AuthenticationApi::class.java)
    }
}
