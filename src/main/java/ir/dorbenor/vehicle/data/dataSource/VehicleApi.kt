/*
 * Declares the Retrofit GET endpoint for vehicle search, with each filter optional.
 */
package ir.dorbenor.vehicle.data.dataSource

import ir.dorbenor.vehicle.domain.entity.VehicleEntity

import retrofit2.http.GET
import retrofit2.http.Query

interface VehicleApi {

    /**
     * Retrofit omits null query parameters, so callers may pass any subset of filters.
     */
    @GET("vehicle/search")
    suspend fun fetchVehicle(
        @Query("brand_id") brandId: Int? = null,
        @Query("type_id") typeId: Int? = null,
        @Query("query") query: String? = null
    ): VehicleEntity
}
