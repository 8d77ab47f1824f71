/*
 * Handles a checkbox change on one service type. It rebuilds the type list and the selected names
 * from the current state, then hands the new state to the view model on its scope.
 */
package ir.dorbenor.carService.presentation.addService.screen

import androidx.lifecycle.viewModelScope

import ir.dorbenor.carService.presentation.addService.viewModel.AddServiceViewModel
import ir.dorbenor.carService.presentation.addService.viewModel.AddServiceViewModelSetServiceTypeClosure
import ir.dorbenor.core.domain.UiState

import kotlinx.coroutines.launch

class AddServiceScreenAddServiceContentClosure4x2x4x2(private val viewModel: AddServiceViewModel) : (Pair<String, Boolean>) -> Unit {
    override fun invoke(serviceType: Pair<String, Boolean>) {
        // Update the checked flag of the toggled type, keep the rest as they are
        val serviceTypes = viewModel.uiState.value.selectedServiceTypes.value!!.map { type ->
            if (type.first == serviceType.first) type.copy(second = serviceType.second) else type
        }
        // Example: [(Oil,false),(Filter,true)] toggled with (Oil,true) gives
        // [(Oil,true),(Filter,true)] and the names [Oil, Filter]. Every entry with the same name
        // is updated.
        val selectedTypeNames = serviceTypes.filter { it.second }.map { it.first }
        // Both selectedServiceTypes and currentService must hold values here, since the !! asserts
        // throw on null.
        val newState = viewModel.uiState.value.copy(
            currentService = UiState.Success(
                viewModel.uiState.value.currentService.value!!.copy(selectedServices = selectedTypeNames)
            ),
            selectedServiceTypes = UiState.Success(serviceTypes)
        )
        viewModel.viewModelScope.launch(block = AddServiceViewModelSetServiceTypeClosure(viewModel, newState))
    }
}
