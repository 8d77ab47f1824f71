/*
 * Handles a car picked in the car sheet. If it differs from the car already in the state, its
 * license is written into the current service and the car is stored through the view model.
 */
package ir.dorbenor.carService.presentation.addService.screen

import androidx.lifecycle.viewModelScope

import ir.dorbenor.carService.data.model.CarServiceModel
import ir.dorbenor.carService.presentation.addService.viewModel.AddServiceViewModel
import ir.dorbenor.carService.presentation.addService.viewModel.AddServiceViewModelStoreCurrentCarClosure
import ir.dorbenor.core.domain.UiState
import ir.dorbenor.core.domain.entity.car.Car

import kotlinx.coroutines.launch

class AddServiceScreenAddServiceContentClosure4x2x4x4(private val viewModel: AddServiceViewModel) : (Car) -> Unit {
    override fun invoke(it: Car) {
        // Only react when a different car than the current one is picked
        if (it.id != viewModel.uiState.value.carInfo.first?.id) {
            // With no current service value, a new CarServiceModel holding only the license is
            // made. Picking the same car id again changes nothing.
            val newState = viewModel.uiState.value.copy(
                currentService = UiState.Success(
                    viewModel.uiState.value.currentService.value?.copy(license = it.license)
                        ?: CarServiceModel(license = it.license)
                )
            )
            viewModel.viewModelScope.launch(block = AddServiceViewModelStoreCurrentCarClosure(viewModel, it, newState))
        }
    }
}
