/*
 * Tells Hilt how to build the invite-friends data layer as app-wide bindings. The Retrofit API
 * interface is created from the shared Retrofit instance. The remote data source and the
 * repository are bound to their Impl classes. IntroductionToFriendsViewModel relies on the
 * repository binding being IntroductionToFriendsRepositoryImpl.
 */
package ir.dorbenor.introductionToFriends.di

import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import ir.dorbenor.introductionToFriends.data.api.IntroductionToFriendsApi
import ir.dorbenor.introductionToFriends.data.datasource.IntroductionToFriendsRemoteDataSource
import ir.dorbenor.introductionToFriends.data.datasource.IntroductionToFriendsRemoteDataSourceImpl
import ir.dorbenor.introductionToFriends.data.repository.IntroductionToFriendsRepositoryImpl
import ir.dorbenor.introductionToFriends.domain.repository.IntroductionToFriendsRepository
import retrofit2.Retrofit

/**
 * Invite friends: its Retrofit API, data source and repository.
 */
@Module
@InstallIn(SingletonComponent::class)
abstract class IntroductionToFriendsModule {

    @Binds
    abstract fun bindIntroductionToFriendsRemoteDataSource(
        impl: IntroductionToFriendsRemoteDataSourceImpl
    ): IntroductionToFriendsRemoteDataSource

    @Binds
    abstract fun bindIntroductionToFriendsRepository(
        impl: IntroductionToFriendsRepositoryImpl
    ): IntroductionToFriendsRepository

    companion object {
        /**
         * With no scope annotation, each injection asks Retrofit for a new proxy of the interface.
         */
        @Provides
        fun provideIntroductionToFriendsApi(retrofit: Retrofit): IntroductionToFriendsApi =
            retrofit.create(IntroductionToFriendsApi::class.java)
    }
}
