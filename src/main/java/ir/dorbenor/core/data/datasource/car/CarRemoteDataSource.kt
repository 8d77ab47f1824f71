/*
 * Contract for remote car operations. Each result is wrapped in DataResult.
 */
package ir.dorbenor.core.data.datasource.car

import ir.dorbenor.core.data.model.AllCarsResponse
import ir.dorbenor.core.domain.DataResult
import ir.dorbenor.core.domain.entity.car.Car
import ir.dorbenor.core.domain.entity.car.CarMainMenu
import ir.dorbenor.core.domain.entity.car.CarResponse
import ir.dorbenor.core.domain.entity.car.MessageResponse

interface CarRemoteDataSource {
    suspend fun fetchCars(): DataResult<AllCarsResponse>
    /**
     * This takes a Car, while CarApi.addCar and updateCar take a CarBody.
     */
    suspend fun addCar(car: Car): DataResult<CarResponse>
    suspend fun updateCar(carId: Int, car: Car): DataResult<CarResponse>
    suspend fun deleteCar(carId: Int): DataResult<MessageResponse>
    /**
     * These take no app version, unlike the CarApi menu calls, which require one.
     */
    suspend fun fetchMainMenu(carId: Int): DataResult<CarMainMenu>
    suspend fun fetchDefaultMainMenu(): DataResult<CarMainMenu>
}
