/*
 * Function object for the delete action on a fuel entry. It copies the current UI state with the
 * entry set as currentFuelForEdit, hands that copy to a block launched in the view model's scope,
 * and then sets the delete sheet flag to true.
 */
package ir.dorbenor.fuelTracker.presentation.fuelList.screen

import androidx.lifecycle.viewModelScope
import ir.dorbenor.fuelTracker.data.dataSource.model.FuelModel
import ir.dorbenor.fuelTracker.presentation.fuelList.viewModel.FuelTrackerViewModel
import ir.dorbenor.fuelTracker.presentation.fuelList.viewModel.FuelTrackerViewModelSetFuelForEditAndDeleteClosure
import kotlinx.coroutines.launch

// Delete fuel action
class FuelTrackerListScreenFuelTrackerListScreenClosure2x3x4x1x2(private val viewModel: FuelTrackerViewModel) : (FuelModel) -> Unit {
    override fun invoke(fuel: FuelModel) {
        // The copy is taken from uiState at call time, before the launched block starts.
        viewModel.viewModelScope.launch(
            block = FuelTrackerViewModelSetFuelForEditAndDeleteClosure(
                viewModel,
                viewModel.uiState.value.copy(
                    currentFuelForEdit = fuel
                )
            )
        )
        // This runs on the calling thread as soon as launch returns, without waiting for the
        // launched block.
        viewModel.setDeleteFuelSheetVisibility(true)
    }
}
