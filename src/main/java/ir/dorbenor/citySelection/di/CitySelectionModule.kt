/*
 * Hilt module installed in the singleton component. It binds the city selection data source and
 * repository interfaces to their implementations and creates the Retrofit API.
 */
package ir.dorbenor.citySelection.di

import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import ir.dorbenor.citySelection.data.dataSource.remote.CitySelectionApi
import ir.dorbenor.citySelection.data.dataSource.remote.CitySelectionRemoteDataSource
import ir.dorbenor.citySelection.data.dataSource.remote.CitySelectionRemoteDataSourceImpl
import ir.dorbenor.citySelection.data.repository.CitySelectionRepositoryImpl
import ir.dorbenor.citySelection.domain.repository.CitySelectionRepository
import retrofit2.Retrofit

/**
 * City selection: its Retrofit API, data source and repository.
 */
@Module
@InstallIn(SingletonComponent::class)
abstract class CitySelectionModule {

    @Binds
    abstract fun bindCitySelectionRemoteDataSource(impl: CitySelectionRemoteDataSourceImpl): CitySelectionRemoteDataSource

    @Binds
    abstract fun bindCitySelectionRepository(impl: CitySelectionRepositoryImpl): CitySelectionRepository

    companion object {
        /**
         * Unscoped, so retrofit.create runs again for each injection that asks for the API.
         */
        @Provides
        fun provideCitySelectionApi(retrofit: Retrofit): CitySelectionApi = retrofit.create(CitySelectionApi::class.java)
    }
}
