/*
 * Implements the car service repository by passing each call straight to the injected remote data
 * source and returning its DataResult unchanged. It does no mapping, caching or retrying, and its
 * only state is the data source reference. Every method is suspend, so callers must invoke it from
 * a coroutine.
 */
package ir.dorbenor.carService.data.repository

import ir.dorbenor.carService.data.dataSource.remote.CarServiceRemoteDataSource
import ir.dorbenor.carService.data.model.CarServiceListResponse
import ir.dorbenor.carService.data.model.CarServiceModel
import ir.dorbenor.carService.data.model.CarServiceResponse
import ir.dorbenor.carService.data.model.RemindOptionResponse
import ir.dorbenor.carService.data.model.ServiceTypeResponseModel
import ir.dorbenor.carService.domain.repository.CarServiceRepository
import ir.dorbenor.core.domain.DataResult
import ir.dorbenor.core.domain.entity.car.MessageResponse
import javax.inject.Inject

class CarServiceRepositoryImpl @Inject constructor(private val remoteDataSource: CarServiceRemoteDataSource) :
    CarServiceRepository {

    override suspend fun fetchServiceTypes(): DataResult<ServiceTypeResponseModel> {
        return remoteDataSource.fetchServiceTypeList()
    }

    override suspend fun fetchRemindOptions(): DataResult<RemindOptionResponse> {
        return remoteDataSource.fetchRemindOptions()
    }

    override suspend fun postNewService(dto: CarServiceModel): DataResult<CarServiceResponse> {
        return remoteDataSource.postNewService(dto)
    }
    /**
     * A delete yields a MessageResponse instead of a CarServiceResponse, so callers get no updated
     * service record back.
     */
    override suspend fun deleteService(id: Int): DataResult<MessageResponse> {
      return remoteDataSource.deleteService(id)
    }

    /**
     * The id and the full model are both forwarded in that order.
     */
    override suspend fun updateService(
        id: Int,
        dto: CarServiceModel,
    ): DataResult<CarServiceResponse> {
     return remoteDataSource.updateService(id,dto)
    }

    override suspend fun fetchService(id: Int): DataResult<CarServiceResponse> {
       return remoteDataSource.fetchService(id)
    }

    /**
     * Unlike the other id parameters, carId identifies a car, and the result lists that car's
     * services.
     */
    override suspend fun fetchCarArchiveList(carId: Int): DataResult<CarServiceListResponse> {
      return remoteDataSource.fetchCarArchiveList(carId)
    }

}
