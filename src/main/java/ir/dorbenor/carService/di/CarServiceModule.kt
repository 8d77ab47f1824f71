package ir.dorbenor.carService.di

import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import ir.dorbenor.carService.data.dataSource.api.CarServiceApi
import ir.dorbenor.carService.data.dataSource.remote.CarServiceRemoteDataSource
import ir.dorbenor.carService.data.dataSource.remote.CarServiceRemoteDataSourceImpl
import ir.dorbenor.carService.data.repository.CarServiceRepositoryImpl
import ir.dorbenor.carService.domain.repository.CarServiceRepository
import ir.dorbenor.carService.domain.useCase.DateFormatterUseCase
import java.text.SimpleDateFormat
import java.util.Locale
import retrofit2.Retrofit

/**
 * The car file: the service log's Retrofit API, data source and repository, and the dates the API speaks
 * (`yyyy-MM-dd HH:mm:ss`, as the service log and the fuel log send and read them).
 */
@Module
@InstallIn(SingletonComponent::class)
abstract class CarServiceModule {

    @Binds
    abstract fun bindCarServiceRemoteDataSource(impl: CarServiceRemoteDataSourceImpl): CarServiceRemoteDataSource

    @Binds
    abstract fun bindCarServiceRepository(impl: CarServiceRepositoryImpl): CarServiceRepository

    companion object {
        @Provides
        fun provideCarServiceApi(retrofit: Retrofit): CarServiceApi = retrofit.create(CarServiceApi::class.java)

        @Provides
        fun provideDateFormatterUseCase(): DateFormatterUseCase =
            DateFormatterUseCase(SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US))
    }
}
