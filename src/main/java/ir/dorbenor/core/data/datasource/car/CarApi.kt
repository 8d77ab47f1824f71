/*
 * Retrofit endpoints for the car list, adding, updating and deleting a car, and fetching the main
 * menu. The main menu comes either for one car or as a default, and both forms take the app
 * version as a query parameter.
 */
package ir.dorbenor.core.data.datasource.car

import ir.dorbenor.core.data.model.AllCarsResponse
import ir.dorbenor.core.domain.entity.car.CarBody
import ir.dorbenor.core.domain.entity.car.CarMainMenu
import ir.dorbenor.core.domain.entity.car.CarResponse
import ir.dorbenor.core.domain.entity.car.MessageResponse

import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface CarApi {
    /**
     * These paths have no leading slash, so Retrofit appends them to the base URL's path.
     */
    @GET("cars")
    suspend fun fetchCars(): AllCarsResponse

    @POST("cars")
    suspend fun addCar(@Body car: CarBody): CarResponse

    /**
     * The carId is placed in the path, and the new car data travels in the body.
     */
    @PUT("cars/{carId}")
    suspend fun updateCar(
        @Path("carId") carId: Int,
        @Body car: CarBody
    ): CarResponse

    @DELETE("cars/{carId}")
    suspend fun deleteCar(@Path("carId") carId: Int): MessageResponse

    /**
     * Used when there is no car id, and returns the same CarMainMenu type as the per-car call.
     */
    @GET("app/main")
    suspend fun fetchDefaultMainMenu(
        @Query("version") appVersion: String
    ): CarMainMenu

    @GET("app/{carId}/main")
    suspend fun fetchMainMenu(
        @Path("carId") carId: Int,
        @Query("version") appVersion: String
    ): CarMainMenu
}
