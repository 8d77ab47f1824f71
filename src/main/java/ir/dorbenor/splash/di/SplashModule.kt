/*
 * Builds the splash area's chain for Hilt. The repository, the remote data source and the local
 * data source are bound to their implementations. The Retrofit API is created from the shared
 * Retrofit instance, so the splash calls use that instance's base URL and converters.
 */
package ir.dorbenor.splash.di

import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import ir.dorbenor.splash.data.dataSource.local.SplashLocalDataSource
import ir.dorbenor.splash.data.dataSource.local.SplashLocalDataSourceImpl
import ir.dorbenor.splash.data.dataSource.remote.SplashApi
import ir.dorbenor.splash.data.dataSource.remote.SplashRemoteDataSource
import ir.dorbenor.splash.data.dataSource.remote.SplashRemoteDataSourceImpl
import ir.dorbenor.splash.data.repository.SplashRepositoryImpl
import ir.dorbenor.splash.domain.repository.SplashRepository
import retrofit2.Retrofit

/** The splash area's bindings: version check and first-launch flag. */
@Module
@InstallIn(SingletonComponent::class)
internal abstract class SplashModule {
    @Binds
    abstract fun bindSplashRepository(impl: SplashRepositoryImpl): SplashRepository

    @Binds
    abstract fun bindSplashRemoteDataSource(impl: SplashRemoteDataSourceImpl): SplashRemoteDataSource

    /**
     * The local source is bound just like the remote one, so the repository receives both through
     * constructor injection.
     */
    @Binds
    abstract fun bindSplashLocalDataSource(impl: SplashLocalDataSourceImpl): SplashLocalDataSource

    companion object {
        /**
         * This provider is unscoped, so every injection runs retrofit.create and receives a fresh
         * proxy.
         */
        @Provides
        fun provideSplashApi(retrofit: Retrofit): SplashApi = retrofit.create(SplashApi::class.java)
    }
}
