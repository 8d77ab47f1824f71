/*
 * Manages the user's cars through state flows. fetchCars fills carsInfoFlow, which pairs a
 * possibly null Car with the list result, and resetFlows resets the flows. headerImageUrlFlow
 * exposes a header image address. Delete, update and add report their outcome through optional
 * callbacks instead of return values, while the main menu fetches return a DataResult directly.
 */
package ir.dorbenor.core.domain.repository

import ir.dorbenor.core.domain.ApiErrorBody
import ir.dorbenor.core.domain.DataResult
import ir.dorbenor.core.domain.entity.car.Car
import ir.dorbenor.core.domain.entity.car.CarMainMenu
import ir.dorbenor.core.domain.entity.car.CarResponse
import kotlinx.coroutines.flow.StateFlow

interface CarRepository {
    suspend fun fetchCars()
    val carsInfoFlow: StateFlow<Pair<Car?, DataResult<List<Car>>?>>
    suspend fun resetFlows()
    val headerImageUrlFlow: StateFlow<DataResult<String?>>
    suspend fun deleteCar(
        carId: Int,
        onSuccess: ((String) -> Unit)?,
        onFailure: ((ApiErrorBody) -> Unit)?
    )
    suspend fun updateCar(
        carId: Int,
        car: Car,
        onSuccess: (suspend () -> Unit)?,
        onFailure: (suspend (ApiErrorBody) -> Unit)?
    )
    suspend fun storeCurrentCarId(carId: Int)
    suspend fun fetchMainMenu(carId: Int): DataResult<CarMainMenu>
    suspend fun fetchDefaultMainMenu(): DataResult<CarMainMenu>
    suspend fun addCar(
        car: Car, onSuccess: ((CarResponse) -> Unit)?, onFailure: ((ApiErrorBody) -> Unit)?,
    )
}
