/*
 * Declares the Retrofit endpoints for fuel records: listing the available fuel prices, listing
 * entries, and creating, updating and deleting one entry by its numeric id. Every call suspends,
 * so it must be made from a coroutine.
 */
package ir.dorbenor.fuelTracker.data.dataSource

import ir.dorbenor.fuelTracker.data.dataSource.model.FuelModel
import ir.dorbenor.fuelTracker.data.dataSource.model.FuelPriceModel
import ir.dorbenor.ticketing.domain.entity.ResponseEntity
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

interface FuelApi {

    @GET("fuel-tracker/fuel-prices")
    suspend fun fetchFuelPrices(): ResponseEntity<List<FuelPriceModel>>

    @GET("fuel-tracker/")
    suspend fun fetchFuels(): ResponseEntity<List<FuelModel>>

    @POST("fuel-tracker/")
    suspend fun addFuel(@Body fuelModel: FuelModel): ResponseEntity<FuelModel>

    @PUT("fuel-tracker/{id}")
    suspend fun updateFuel(@Path("id") fuelId: Int, @Body fuelModel: FuelModel): ResponseEntity<FuelModel>

    @DELETE("fuel-tracker/{id}")
    suspend fun deleteFuel(@Path("id") fuelId: Int): Int
}
