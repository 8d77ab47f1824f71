package ir.dorbenor.fuelTracker.presentation.fuelList.viewModel

import ir.dorbenor.core.domain.UiState
import kotlinx.coroutines.CoroutineScope

/**
 * Filters fuel records to show only those matching the selected car
 * Updates UI state with either filtered results or empty state
 */
class FuelTrackerViewModelFilterFuelsByLicenseClosure(
    private val viewModel: FuelTrackerViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // A null car id matches only records whose carUserId is also null.
        val carId = viewModel.uiState.value.carsInfo.first?.id
        val filteredList = viewModel.uiState.value.fuels.value
            ?.data
            ?.let { list ->
                list.filter { item ->
                    item.carUserId == carId
                }
            }
        // No matches gives Empty. Fuels not yet loaded (null) give Success with an empty list
        // instead.
        val newUiState = if (filteredList?.isEmpty() == true) {
            viewModel.uiState.value.copy(filteredFuels = UiState.Empty)
        } else {
            viewModel.uiState.value.copy(filteredFuels = UiState.Success(value = filteredList ?: emptyList()))
        }
        viewModel.uiState.emit(newUiState)
    }
}
