/*
 * Forwards each pair of selected car and car-list result into the repository's _carsInfoFlow, so
 * the collectors of that flow receive it.
 */
package ir.dorbenor.core.data.repository

import ir.dorbenor.core.domain.DataResult
import ir.dorbenor.core.domain.entity.car.Car

internal class CarRepositoryImplClosure1x2(
    private val carRepository: CarRepositoryImpl,
) : suspend (Pair<Car?, DataResult<List<Car>>>) -> Unit {

    override suspend fun invoke(value: Pair<Car?, DataResult<List<Car>>>) {
        carRepository._carsInfoFlow.emit(value)
    }
}
