/*
 * Hilt module installed in the singleton component. It binds the contact data source and
 * repository interfaces to their implementations and creates the Retrofit API.
 */
package ir.dorbenor.contactUs.di

import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import ir.dorbenor.contactUs.data.datasource.ContactUsApi
import ir.dorbenor.contactUs.data.datasource.ContactUsRemoteDataSource
import ir.dorbenor.contactUs.data.datasource.ContactUsRemoteDataSourceImpl
import ir.dorbenor.contactUs.data.repository.ContactUsUsRepositoryImpl
import ir.dorbenor.contactUs.domain.repository.ContactUsRepository
import retrofit2.Retrofit

/**
 * Contact us: its Retrofit API, data source and repository.
 */
@Module
@InstallIn(SingletonComponent::class)
abstract class ContactUsModule {

    /**
     * Anything that injects ContactUsRemoteDataSource receives ContactUsRemoteDataSourceImpl.
     */
    @Binds
    abstract fun bindContactUsRemoteDataSource(impl: ContactUsRemoteDataSourceImpl): ContactUsRemoteDataSource

    @Binds
    abstract fun bindContactUsRepository(impl: ContactUsUsRepositoryImpl): ContactUsRepository

    companion object {
        @Provides
        fun provideContactUsApi(retrofit: Retrofit): ContactUsApi = retrofit.create(ContactUsApi::class.java)
    }
}
