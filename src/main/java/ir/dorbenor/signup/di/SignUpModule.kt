/*
 * Tells Hilt how to build the sign-up chain. The repository and the remote data source are bound
 * from interface to implementation, and the Retrofit API is created from the app's shared Retrofit
 * instance.
 */
package ir.dorbenor.signup.di

import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import ir.dorbenor.signup.data.dataSource.remote.SignUpApi
import ir.dorbenor.signup.data.dataSource.remote.SignUpRemoteDataSource
import ir.dorbenor.signup.data.dataSource.remote.SignUpRemoteDataSourceImpl
import ir.dorbenor.signup.data.repository.SignUpRepositoryImpl
import ir.dorbenor.signup.domain.repository.SignUpRepository
import retrofit2.Retrofit

/**
 * The sign-up API, repository and data source: interface to implementation.
 */
@Module
@InstallIn(SingletonComponent::class)
internal abstract class SignUpModule {

    /**
     * Injecting SignUpRemoteDataSource yields SignUpRemoteDataSourceImpl, whose own dependencies
     * Hilt resolves from its constructor.
     */
    @Binds
    abstract fun bindSignUpRemoteDataSource(impl: SignUpRemoteDataSourceImpl): SignUpRemoteDataSource

    @Binds
    abstract fun bindSignUpRepository(impl: SignUpRepositoryImpl): SignUpRepository

    companion object {
        /**
         * This provider is not scoped, so each injection calls retrofit.create again and gets a
         * new proxy over the same Retrofit.
         */
        @Provides
        fun provideSignUpApi(retrofit: Retrofit): SignUpApi = retrofit.create(SignUpApi::class.java)
    }
}
