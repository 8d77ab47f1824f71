/*
 * When invoked as a suspending function, it pushes a complete, caller-built FuelUiState into the
 * view model's uiState flow.
 */
package ir.dorbenor.fuelTracker.presentation.fuelList.viewModel

import kotlinx.coroutines.CoroutineScope

class FuelTrackerViewModelSetFuelForEditAndDeleteClosure(
    val viewModel: FuelTrackerViewModel,
    val newState: FuelUiState
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.uiState.emit(
            newState
        )
    }
}
