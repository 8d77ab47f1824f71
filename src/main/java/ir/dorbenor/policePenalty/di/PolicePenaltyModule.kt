/*
 * Wires the inquiry layers into Hilt's singleton component. The @Binds methods map each interface
 * to its injectable implementation, and the companion's @Provides methods build Retrofit service
 * proxies from an injected Retrofit instance. Any class injecting one of these interfaces depends
 * on this module being installed.
 */
package ir.dorbenor.policePenalty.di

import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import ir.dorbenor.core.data.datasource.previousInquiry.PreviousInquiryApi
import ir.dorbenor.core.data.datasource.previousInquiry.PreviousInquiryRemoteDataSource
import ir.dorbenor.core.data.datasource.previousInquiry.PreviousInquiryRemoteDataSourceImpl
import ir.dorbenor.core.data.repository.PreviousInquiryRepositoryImpl
import ir.dorbenor.core.domain.repository.PreviousInquiryRepository
import ir.dorbenor.policePenalty.data.dataSource.PolicePenaltyApi
import ir.dorbenor.policePenalty.data.dataSource.PolicePenaltyRemoteDataSource
import ir.dorbenor.policePenalty.data.dataSource.PolicePenaltyRemoteDataSourceImpl
import ir.dorbenor.policePenalty.data.repository.PolicePenaltyRepositoryImpl
import ir.dorbenor.policePenalty.domain.repository.PolicePenaltyRepository
import retrofit2.Retrofit

/**
 * The police-penalty inquiry: its Retrofit API, data source and repository, and the previous inquiries (core).
 */
@Module
@InstallIn(SingletonComponent::class)
internal abstract class PolicePenaltyModule {

    @Binds
    abstract fun bindPolicePenaltyRemoteDataSource(impl: PolicePenaltyRemoteDataSourceImpl): PolicePenaltyRemoteDataSource

    @Binds
    abstract fun bindPolicePenaltyRepository(impl: PolicePenaltyRepositoryImpl): PolicePenaltyRepository

    /**
     * Binding these core interfaces here means any other installed module binding them too would
     * cause a duplicate-binding error.
     */
    @Binds
    abstract fun bindPreviousInquiryRemoteDataSource(impl: PreviousInquiryRemoteDataSourceImpl): PreviousInquiryRemoteDataSource

    @Binds
    abstract fun bindPreviousInquiryRepository(impl: PreviousInquiryRepositoryImpl): PreviousInquiryRepository

    companion object {
        /**
         * Unscoped, so Retrofit.create builds a new proxy each time one is injected; it needs a
         * Retrofit binding in the graph.
         */
        @Provides
        fun providePolicePenaltyApi(retrofit: Retrofit): PolicePenaltyApi = retrofit.create(PolicePenaltyApi::class.java)

        @Provides
        fun providePreviousInquiryApi(retrofit: Retrofit): PreviousInquiryApi = retrofit.create(PreviousInquiryApi::class.java)
    }
}
