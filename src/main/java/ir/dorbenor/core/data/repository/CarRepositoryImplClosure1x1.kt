/*
 * Combines a selected-car id result with the car list result, picks which car counts as selected,
 * and emits that car paired with the unchanged list result.
 */
package ir.dorbenor.core.data.repository

import ir.dorbenor.core.domain.DataResult
import ir.dorbenor.core.domain.entity.car.Car
import kotlinx.coroutines.flow.FlowCollector

internal class CarRepositoryImplClosure1x1(
    private val carRepository: CarRepositoryImpl,
) : suspend (FlowCollector<Pair<Car?, DataResult<List<Car>>>>, DataResult<Int?>, DataResult<List<Car>>) -> Unit {

    override suspend fun invoke(
        collector: FlowCollector<Pair<Car?, DataResult<List<Car>>>>,
        carsResult: DataResult<Int?>,
        carsInfoResult: DataResult<List<Car>>,
    ) {
        // A non-Success result gives a null id, so the choice falls through to the last car.
        val selectedCarId = (carsResult as? DataResult.Success)?.value
        val carsInfo = (carsInfoResult as? DataResult.Success)?.value.orEmpty()
        val hasCars = carsInfo.isNotEmpty()
        // Falls back to the last car when the selected one is not in the list
        val defaultCarId = when {
            selectedCarId != null && hasCars && carsInfo.none { it.id == selectedCarId } ->
                carsInfo.last().id
            // Also reached with an empty list; the id is kept, but no car is looked up.
            selectedCarId != null -> selectedCarId
            hasCars -> carsInfo.lastOrNull()?.id
            else -> null
        }
        val selectedCarInfo = if (defaultCarId != null && hasCars) {
            // This cannot miss, because the first branch already replaced any id that is absent
            // from a non-empty list. For example, id 7 with ids [3, 5] becomes 5.
            carsInfo.first { it.id == defaultCarId }
        } else {
            null
        }

        collector.emit(selectedCarInfo to carsInfoResult)
    }
}
