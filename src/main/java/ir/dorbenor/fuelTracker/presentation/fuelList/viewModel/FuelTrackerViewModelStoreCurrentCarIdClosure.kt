/*
 * When invoked, it hands the given car id to the view model's car repository, which stores it as
 * the current car.
 */
package ir.dorbenor.fuelTracker.presentation.fuelList.viewModel

import kotlinx.coroutines.CoroutineScope

class FuelTrackerViewModelStoreCurrentCarIdClosure(
    val viewModel: FuelTrackerViewModel,
    val id: Int
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.carRepository.storeCurrentCarId(id)
    }
}
