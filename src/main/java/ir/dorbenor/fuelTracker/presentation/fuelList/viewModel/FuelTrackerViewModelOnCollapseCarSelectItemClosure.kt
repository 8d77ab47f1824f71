package ir.dorbenor.fuelTracker.presentation.fuelList.viewModel

import kotlinx.coroutines.CoroutineScope

/**
 * Handles collapsing of car selection UI element
 * Emits the given UI state
 */
class FuelTrackerViewModelOnCollapseCarSelectItemClosure(
    private val viewModel: FuelTrackerViewModel,
    private val newUiState: FuelUiState,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Replaces the whole state with the given snapshot, overwriting any newer field values.
        viewModel.uiState.emit(value = newUiState)
    }
}
