/*
 * Implements the remote data source by handing each call, with its arguments unchanged, to
 * CarServiceApi inside apiRunner.invokeSuspended. Every result therefore reaches callers as the
 * DataResult that ApiRunner builds around the API call. The class keeps no state of its own, so
 * its methods can be called in any order.
 */
package ir.dorbenor.carService.data.dataSource.remote

import ir.dorbenor.carService.data.dataSource.api.CarServiceApi
import ir.dorbenor.carService.data.model.CarServiceListResponse
import ir.dorbenor.carService.data.model.CarServiceModel
import ir.dorbenor.carService.data.model.CarServiceResponse
import ir.dorbenor.carService.data.model.RemindOptionResponse
import ir.dorbenor.carService.data.model.ServiceTypeResponseModel
import ir.dorbenor.core.data.util.ApiRunner
import ir.dorbenor.core.domain.DataResult
import ir.dorbenor.core.domain.entity.car.MessageResponse
import javax.inject.Inject

class CarServiceRemoteDataSourceImpl @Inject constructor(
    private val carServiceApi: CarServiceApi,
    private val apiRunner: ApiRunner,
) : CarServiceRemoteDataSource {

    /**
     * The page value goes to the API as given, with no range check here.
     */
    override suspend fun fetchCarArchiveList(page: Int): DataResult<CarServiceListResponse> {
        return apiRunner.invokeSuspended {
            carServiceApi.fetchCarArchiveList(page)
        }
    }

    override suspend fun fetchService(serviceId: Int): DataResult<CarServiceResponse> {
        return apiRunner.invokeSuspended {
            carServiceApi.fetchService(serviceId)
        }
    }

    override suspend fun postNewService(model: CarServiceModel): DataResult<CarServiceResponse> {
        return apiRunner.invokeSuspended {
            carServiceApi.postNewService(model)
        }
    }

    override suspend fun updateService(
        serviceId: Int,
        model: CarServiceModel
    ): DataResult<CarServiceResponse> {
        // The id and the model go in one API call, so the target record and its new contents
        // travel in the same request.
        return apiRunner.invokeSuspended {
            carServiceApi.updateService(serviceId, model)
        }
    }

    /**
     * Unlike create and update, this returns a MessageResponse, not a CarServiceResponse.
     */
    override suspend fun deleteService(serviceId: Int): DataResult<MessageResponse> {
        return apiRunner.invokeSuspended {
            carServiceApi.deleteService(serviceId)
        }
    }

    /**
     * The two lookups take no arguments and differ only in which API endpoint they call.
     */
    override suspend fun fetchRemindOptions(): DataResult<RemindOptionResponse> {
        return apiRunner.invokeSuspended {
            carServiceApi.fetchRemindOptions()
        }
    }

    override suspend fun fetchServiceTypeList(): DataResult<ServiceTypeResponseModel> {
        return apiRunner.invokeSuspended {
            carServiceApi.fetchServiceTypeList()
        }
    }

}
