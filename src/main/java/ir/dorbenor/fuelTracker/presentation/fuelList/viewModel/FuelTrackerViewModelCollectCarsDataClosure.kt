package ir.dorbenor.fuelTracker.presentation.fuelList.viewModel

import androidx.lifecycle.viewModelScope
import ir.dorbenor.core.domain.DataResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.stateIn

/**
 * Collects and processes cars data from the repository
 * Updates the UI state with car information and triggers fuel filtering
 */
class FuelTrackerViewModelCollectCarsDataClosure(
    private val viewModel: FuelTrackerViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The null seed is dropped by filterNotNull, so only repository values reach the
        // collector. The shared upstream stops 5 seconds after its last subscriber leaves. A newer
        // pair cancels handling of the previous one.
        viewModel.carRepository.carsInfoFlow.stateIn(
            scope = viewModel.viewModelScope,
            started = SharingStarted.WhileSubscribed(5000),
            initialValue = null,
        ).filterNotNull().collectLatest { pair ->
            if (pair.first != null && pair.second is DataResult.Success<*>) {
                // Emit before filtering, because the filter reads the selected car id from
                // uiState.
                val newUiState = viewModel.uiState.value.copy(carsInfo = pair)
                viewModel.uiState.emit(newUiState)

                // Filter fuel records whenever car data changes
                viewModel.filterFuelsByLicense()
            }
        }
    }
}
