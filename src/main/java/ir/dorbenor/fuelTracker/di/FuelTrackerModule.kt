/*
 * Registers the fuel log's data layer in the singleton component. It binds the remote data source
 * and repository interfaces to their implementations and creates the Retrofit service.
 */
package ir.dorbenor.fuelTracker.di

import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import ir.dorbenor.fuelTracker.data.dataSource.FuelApi
import ir.dorbenor.fuelTracker.data.dataSource.remote.FuelRemoteDataSource
import ir.dorbenor.fuelTracker.data.dataSource.remote.FuelRemoteDataSourceImpl
import ir.dorbenor.fuelTracker.data.repository.FuelRepositoryImpl
import ir.dorbenor.fuelTracker.domain.repository.FuelRepository
import retrofit2.Retrofit

/**
 * The fuel log: its Retrofit API, data source and repository.
 */
@Module
@InstallIn(SingletonComponent::class)
abstract class FuelTrackerModule {

    @Binds
    abstract fun bindFuelRemoteDataSource(impl: FuelRemoteDataSourceImpl): FuelRemoteDataSource

    @Binds
    abstract fun bindFuelRepository(impl: FuelRepositoryImpl): FuelRepository

    companion object {
        @Provides
        fun provideFuelApi(retrofit: Retrofit): FuelApi = retrofit.create(FuelApi::class.java)
    }
}
