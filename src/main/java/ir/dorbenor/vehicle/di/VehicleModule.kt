/*
 * Sets up the vehicle catalogue for Hilt. The remote data source and the repository are bound to
 * their implementations, and the Retrofit API is created from the shared Retrofit instance.
 */
package ir.dorbenor.vehicle.di

import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import ir.dorbenor.vehicle.data.dataSource.VehicleApi
import ir.dorbenor.vehicle.data.dataSource.remote.VehicleRemoteDataSource
import ir.dorbenor.vehicle.data.dataSource.remote.VehicleRemoteDataSourceImpl
import ir.dorbenor.vehicle.data.repository.VehicleRepositoryImpl
import ir.dorbenor.vehicle.domain.repository.VehicleRepository
import retrofit2.Retrofit

/**
 * The vehicle catalogue: its Retrofit API, data source and repository.
 */
@Module
@InstallIn(SingletonComponent::class)
abstract class VehicleModule {

    /**
     * Requests for VehicleRemoteDataSource are served by VehicleRemoteDataSourceImpl.
     */
    @Binds
    abstract fun bindVehicleRemoteDataSource(impl: VehicleRemoteDataSourceImpl): VehicleRemoteDataSource

    @Binds
    abstract fun bindVehicleRepository(impl: VehicleRepositoryImpl): VehicleRepository

    companion object {
        /**
         * This is unscoped, so each injection gets a new proxy from retrofit.create.
         */
        @Provides
        fun provideVehicleApi(retrofit: Retrofit): VehicleApi = retrofit.create(VehicleApi::class.java)
    }
}
