/*
 * Binds the log-out local data source and repository interfaces to their Impl classes in the
 * app-wide component, so each injection of an interface gets the matching implementation.
 */
package ir.dorbenor.logout.di

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import ir.dorbenor.logout.data.dataSource.local.LogoutLocalDataSource
import ir.dorbenor.logout.data.dataSource.local.LogoutLocalDataSourceImpl
import ir.dorbenor.logout.data.repository.LogoutRepositoryImpl
import ir.dorbenor.logout.domain.repository.LogoutRepository

/**
 * Log out: the local data source and repository.
 */
@Module
@InstallIn(SingletonComponent::class)
internal abstract class LogoutModule {

    @Binds
    abstract fun bindLogoutLocalDataSource(impl: LogoutLocalDataSourceImpl): LogoutLocalDataSource

    @Binds
    abstract fun bindLogoutRepository(impl: LogoutRepositoryImpl): LogoutRepository
}
