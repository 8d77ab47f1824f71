/*
 * Ends fuel editing by emitting the UI state with no current fuel for edit.
 */
package ir.dorbenor.fuelTracker.presentation.fuelList.viewModel

import kotlinx.coroutines.CoroutineScope

/**
 * Clears the fuel model being edited
 */
class FuelTrackerViewModelClearFuelModelForEditClosure(
    private val viewModel: FuelTrackerViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The copy keeps every other state field unchanged.
        viewModel.uiState.emit(value = viewModel.uiState.value.copy(currentFuelForEdit = null))
    }
}
