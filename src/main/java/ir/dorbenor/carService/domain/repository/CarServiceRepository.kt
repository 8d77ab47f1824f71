/*
 * Defines the domain contract for car service records: lookups of service types and reminder
 * options, and create, read, update and delete of one service by integer id. It also lists one
 * car's archive. Each result is wrapped in DataResult, and the signatures use data-layer model
 * types.
 */
package ir.dorbenor.carService.domain.repository

import ir.dorbenor.carService.data.model.CarServiceListResponse
import ir.dorbenor.carService.data.model.CarServiceModel
import ir.dorbenor.carService.data.model.CarServiceResponse
import ir.dorbenor.carService.data.model.RemindOptionResponse
import ir.dorbenor.carService.data.model.ServiceTypeResponseModel
import ir.dorbenor.core.domain.DataResult
import ir.dorbenor.core.domain.entity.car.MessageResponse

interface CarServiceRepository {

    suspend fun fetchServiceTypes(): DataResult<ServiceTypeResponseModel>
    suspend fun fetchRemindOptions(): DataResult<RemindOptionResponse>
    suspend fun postNewService(dto: CarServiceModel): DataResult<CarServiceResponse>
    suspend fun deleteService(id:Int): DataResult<MessageResponse>
    /**
     * updateService takes both the target id and the complete replacement model.
     */
    suspend fun updateService(id:Int,dto: CarServiceModel): DataResult<CarServiceResponse>
    suspend fun fetchService(id:Int): DataResult<CarServiceResponse>
    suspend fun fetchCarArchiveList(carId:Int): DataResult<CarServiceListResponse>
}
