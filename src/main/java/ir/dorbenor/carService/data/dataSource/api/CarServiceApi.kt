/*
 * Declares the Retrofit endpoints for car services: paging the archive, reading reminder options
 * and service types, and creating, reading, updating or deleting one service by numeric id. Each
 * call is suspend and returns the parsed response body.
 */
package ir.dorbenor.carService.data.dataSource.api

import ir.dorbenor.carService.data.model.CarServiceListResponse
import ir.dorbenor.carService.data.model.CarServiceModel
import ir.dorbenor.carService.data.model.CarServiceResponse
import ir.dorbenor.carService.data.model.RemindOptionResponse
import ir.dorbenor.carService.data.model.ServiceTypeResponseModel
import ir.dorbenor.core.domain.entity.car.MessageResponse
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface CarServiceApi {
    /**
     * Page goes in the query string, so page 2 requests car-service?page=2 relative to the base
     * URL.
     */
    @GET("car-service")
    suspend fun fetchCarArchiveList(@Query("page") page: Int): CarServiceListResponse

    @GET("car-service/reminder-options")
    suspend fun fetchRemindOptions(): RemindOptionResponse

    @GET("car-service/service-list")
    suspend fun fetchServiceTypeList(): ServiceTypeResponseModel

    @GET("car-service/{id}")
    suspend fun fetchService(@Path("id") id: Int): CarServiceResponse

    @POST("car-service")
    suspend fun postNewService(@Body carServiceModel: CarServiceModel): CarServiceResponse

    /**
     * The path id selects the service to replace, and the body carries its new fields.
     */
    @PUT("car-service/{id}")
    suspend fun updateService(
        @Path("id") id: Int,
        @Body carServiceModel: CarServiceModel,
    ): CarServiceResponse


    /**
     * Deletion answers with a MessageResponse rather than the service model.
     */
    @DELETE("car-service/{id}")
    suspend fun deleteService(@Path("id") id: Int): MessageResponse



}
