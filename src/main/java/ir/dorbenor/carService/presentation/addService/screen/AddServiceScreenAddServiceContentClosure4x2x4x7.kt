/*
 * Toggles the delete-service sheet. Unlike the other sheet toggles here, it goes through a closure
 * launched on viewModelScope rather than a direct view model call.
 */
package ir.dorbenor.carService.presentation.addService.screen

import androidx.lifecycle.viewModelScope

import ir.dorbenor.carService.presentation.addService.viewModel.AddServiceViewModel
import ir.dorbenor.carService.presentation.addService.viewModel.AddServiceViewModelToggleDeleteServiceSheetVisibilityClosure

import kotlinx.coroutines.launch

class AddServiceScreenAddServiceContentClosure4x2x4x7(private val viewModel: AddServiceViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.viewModelScope.launch(block = AddServiceViewModelToggleDeleteServiceSheetVisibilityClosure(viewModel))
    }
}
