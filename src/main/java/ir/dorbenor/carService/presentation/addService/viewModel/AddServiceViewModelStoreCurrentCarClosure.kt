/*
 * Saves the given car's id through the car repository and then emits a state the caller has
 * already built.
 */
package ir.dorbenor.carService.presentation.addService.viewModel

import ir.dorbenor.core.domain.entity.car.Car
import kotlinx.coroutines.CoroutineScope

internal class AddServiceViewModelStoreCurrentCarClosure(
    private val viewModel: AddServiceViewModel,
    private val currentCar: Car,
    private val newState: AddServiceUiState
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // A null id throws here, before the emit, so uiState keeps its old value.
        viewModel.carRepository.storeCurrentCarId(currentCar.id!!)
        viewModel.uiState.emit(newState)
    }
}
