/*
 * Keeps the add-service UI state in step with the car repository's cars flow. Each non-null
 * emission replaces carInfo. When the emission carries a car and a successful result, the car's
 * license is also copied into the current service.
 */
package ir.dorbenor.carService.presentation.addService.viewModel

import androidx.lifecycle.viewModelScope
import ir.dorbenor.carService.data.model.CarServiceModel
import ir.dorbenor.core.domain.DataResult
import ir.dorbenor.core.domain.UiState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.stateIn

class AddServiceViewModelCollectCarsDataClosure(
    private val viewModel: AddServiceViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // The flow is shared as a StateFlow in the view model's scope and stays active for 5
        // seconds after the last collector leaves. filterNotNull drops its null seed, so only
        // repository values reach the block, and collectLatest cancels work on an older value when
        // a newer one arrives.
        viewModel.carRepository.carsInfoFlow.stateIn(
            viewModel.viewModelScope,
            SharingStarted.WhileSubscribed(5000, Long.MAX_VALUE),
            null
        ).filterNotNull().collectLatest { carsResult ->
            if (carsResult.first != null && carsResult.second is DataResult.Success<*>) {
                // Keep the current service and only take over the selected car's license
                val currentService =
                    viewModel.uiState.value.currentService.value?.copy(license = carsResult.first?.license)
                        ?: CarServiceModel(license = carsResult.first?.license)
                viewModel.uiState.emit(
                    viewModel.uiState.value.copy(
                        carInfo = carsResult, currentService = UiState.Success(
                            currentService
                        )
                    )
                )
            } else {
                // Without a car or a successful result, currentService is left as it was.
                viewModel.uiState.emit(
                    viewModel.uiState.value.copy(
                        carInfo = carsResult
                    )
                )
            }
        }
    }
}
