package ir.dorbenor.fuelTracker.presentation.fuelList.viewModel

import kotlinx.coroutines.CoroutineScope

/**
 * Reads the currency format from the app repository
 * and puts it into the UI state
 */
class FuelTrackerViewModelGetCurrencyFormatClosure(
    private val viewModel: FuelTrackerViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val currencyFormat = viewModel.appRepository.getCurrencyFormat()
        // Only currencyFormat changes; other fields come from the state read right now.
        viewModel.uiState.emit(value = viewModel.uiState.value.copy(currencyFormat = currencyFormat))
    }
}
