/*
 * Clears the item being edited by emitting a copy of the view model's current UI state with
 * currentFuelForEdit set to null.
 */
package ir.dorbenor.fuelTracker.presentation.fuelList.viewModel

import kotlinx.coroutines.CoroutineScope

class FuelTrackerViewModelResetCurrentFuelForEditClosure(
    val viewModel: FuelTrackerViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.uiState.emit(
            viewModel.uiState.value.copy(
                currentFuelForEdit = null
            )
        )
    }
}
