/*
 * Declares the remote operations for car service records: a paged archive list, fetching one
 * record, creating, updating and deleting a record, and two lookups for remind options and service
 * types. Each is a suspend call whose result comes back wrapped in DataResult.
 */
package ir.dorbenor.carService.data.dataSource.remote

import ir.dorbenor.carService.data.model.CarServiceListResponse
import ir.dorbenor.carService.data.model.CarServiceModel
import ir.dorbenor.carService.data.model.CarServiceResponse
import ir.dorbenor.carService.data.model.RemindOptionResponse
import ir.dorbenor.carService.data.model.ServiceTypeResponseModel
import ir.dorbenor.core.domain.DataResult
import ir.dorbenor.core.domain.entity.car.MessageResponse

interface CarServiceRemoteDataSource {
    /**
     * The page number picks which slice of the archive list to fetch.
     */
    suspend fun fetchCarArchiveList(page: Int): DataResult<CarServiceListResponse>
    suspend fun fetchService(serviceId: Int): DataResult<CarServiceResponse>
    suspend fun postNewService(model: CarServiceModel): DataResult<CarServiceResponse>
    /**
     * Takes the id of the record to change together with the full model to send for it.
     */
    suspend fun updateService(serviceId: Int, model: CarServiceModel): DataResult<CarServiceResponse>
    /**
     * Deletion yields a MessageResponse instead of the service record.
     */
    suspend fun deleteService(serviceId: Int): DataResult<MessageResponse>
    suspend fun fetchRemindOptions(): DataResult<RemindOptionResponse>
    suspend fun fetchServiceTypeList(): DataResult<ServiceTypeResponseModel>
}
