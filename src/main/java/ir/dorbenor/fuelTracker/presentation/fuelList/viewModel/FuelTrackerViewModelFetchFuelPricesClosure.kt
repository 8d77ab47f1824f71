/*
 * Fetches fuel prices through the repository and, on success, stores them in the UI state's price
 * pair, then selects the last price in the returned list.
 */
package ir.dorbenor.fuelTracker.presentation.fuelList.viewModel

import ir.dorbenor.core.domain.DataResult
import ir.dorbenor.core.domain.UiState
import kotlinx.coroutines.CoroutineScope

/**
 * Fetches fuel price information and updates UI state
 * Selects the last fetched price afterwards
 */
class FuelTrackerViewModelFetchFuelPricesClosure(
    private val viewModel: FuelTrackerViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val result = viewModel.fuelRepository.fetchFuelPrices()
        // An error returns without emitting, so the earlier prices stay in state.
        if (result is DataResult.Error) return
        if (result is DataResult.Success) {
            val newUiState = viewModel.uiState.value.copy(
                fuelPricesModel = viewModel.uiState.value.fuelPricesModel.copy(
                    second = UiState.Success(result.value),
                ),
            )
            viewModel.uiState.emit(newUiState)
            // An empty price list skips selection.
            result.value.data.lastOrNull()?.let { viewModel.setSelectedFuelPrice(it) }
        }
    }
}
