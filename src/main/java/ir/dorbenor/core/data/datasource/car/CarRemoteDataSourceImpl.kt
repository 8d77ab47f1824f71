/*
 * Implements CarRemoteDataSource by handing each call to CarApi inside ApiRunner.invokeSuspended,
 * so every method returns a DataResult rather than the raw API response. Adding and updating a car
 * first copy the domain Car into a CarBody request object. The other calls pass their ids or fixed
 * values straight through. The class keeps no state beyond the injected api and runner.
 */
package ir.dorbenor.core.data.datasource.car

import android.util.Log
import ir.dorbenor.core.data.model.AllCarsResponse
import ir.dorbenor.core.data.util.ApiRunner
import ir.dorbenor.core.domain.DataResult
import ir.dorbenor.core.domain.entity.car.Car
import ir.dorbenor.core.domain.entity.car.CarBody
import ir.dorbenor.core.domain.entity.car.CarMainMenu
import ir.dorbenor.core.domain.entity.car.CarResponse
import ir.dorbenor.core.domain.entity.car.MessageResponse
import javax.inject.Inject

class CarRemoteDataSourceImpl @Inject internal constructor(
    private val carApi: CarApi,
    private val apiRunner: ApiRunner,
) : CarRemoteDataSource {

    override suspend fun fetchCars(): DataResult<AllCarsResponse> =
        apiRunner.invokeSuspended { carApi.fetchCars() }

    override suspend fun deleteCar(carId: Int): DataResult<MessageResponse> =
        apiRunner.invokeSuspended { carApi.deleteCar(carId = carId) }

    override suspend fun addCar(entity: Car): DataResult<CarResponse> =
        with(entity) {
            // The Car fields copy one to one into CarBody, except that automaticFreewayPayment and
            // automaticTehranPayment become hasAutomaticFreewayPayment and
            // hasAutomaticTehranPayment.
            val car = CarBody(
                id = id,
                title = title,
                license = license,
                vin = vin,
                status = status,
                hasAutomaticFreewayPayment = automaticFreewayPayment,
                hasAutomaticTehranPayment = automaticTehranPayment,
                nationalCode = nationalCode,
                vehicleModelId = vehicleModelId,
                vehicleModel = vehicleModel,
                vehicleBrandId = vehicleBrandId,
                vehicleBrand = vehicleBrand
            )
            Log.d("CarRemoteDataSourceImpl", "addCar: $entity")
            apiRunner.invokeSuspended { carApi.addCar(car = car) }
        }

    /**
     * carId is sent apart from the body, which also carries entity.id; the two values are never
     * compared here.
     */
    override suspend fun updateCar(carId: Int, entity: Car): DataResult<CarResponse> =
        with(entity) {
            // This is the same mapping as in addCar, so a field added to CarBody has to be added
            // in both places.
            val car = CarBody(
                id = id,
                title = title,
                license = license,
                vin = vin,
                status = status,
                hasAutomaticFreewayPayment = automaticFreewayPayment,
                hasAutomaticTehranPayment = automaticTehranPayment,
                nationalCode = nationalCode,
                vehicleModelId = vehicleModelId,
                vehicleModel = vehicleModel,
                vehicleBrandId = vehicleBrandId,
                vehicleBrand = vehicleBrand
            )
            apiRunner.invokeSuspended { carApi.updateCar(carId = carId, car = car) }
        }

    // The app version is sent along with the menu requests.
    override suspend fun fetchMainMenu(carId: Int): DataResult<CarMainMenu> {
        return apiRunner.invokeSuspended { carApi.fetchMainMenu(carId, "4.1.6") }
    }

    override suspend fun fetchDefaultMainMenu(): DataResult<CarMainMenu> {
        // This is the same literal as in fetchMainMenu, so both calls must be changed together.
        return apiRunner.invokeSuspended { carApi.fetchDefaultMainMenu("4.1.6") }
    }

}
