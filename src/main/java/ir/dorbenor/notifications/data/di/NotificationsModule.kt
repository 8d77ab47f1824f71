/*
 * Wires the inbox into Hilt's singleton component. It maps each interface to its
 * @Inject-constructed implementation and builds the API from an injected Retrofit.
 */
package ir.dorbenor.notifications.data.di

import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import ir.dorbenor.notifications.data.datasource.NotificationsApi
import ir.dorbenor.notifications.data.datasource.NotificationsRemoteDataSource
import ir.dorbenor.notifications.data.datasource.NotificationsRemoteDataSourceImpl
import ir.dorbenor.notifications.data.repository.NotificationsRepositoryImpl
import ir.dorbenor.notifications.domain.repository.NotificationsRepository
import retrofit2.Retrofit

/**
 * The notification inbox: its Retrofit API, data source and repository.
 */
@Module
@InstallIn(SingletonComponent::class)
abstract class NotificationsModule {

    /**
     * The repository casts its data source to the Impl, so this binding must keep pointing at that
     * class.
     */
    @Binds
    abstract fun bindNotificationsRemoteDataSource(impl: NotificationsRemoteDataSourceImpl): NotificationsRemoteDataSource

    @Binds
    abstract fun bindNotificationsRepository(impl: NotificationsRepositoryImpl): NotificationsRepository

    companion object {
        @Provides
        fun provideNotificationsApi(retrofit: Retrofit): NotificationsApi = retrofit.create(NotificationsApi::class.java)
    }
}
