/*
 * Function object that marks a fuel item as collapsed. It removes the item's id from
 * expandedFuelSelectItems in a copied UI state and passes that state to a block launched in the
 * view model's scope. A null id, or an id not in the list, launches nothing.
 */
package ir.dorbenor.fuelTracker.presentation.fuelList.screen

import androidx.lifecycle.viewModelScope
import ir.dorbenor.fuelTracker.presentation.fuelList.viewModel.FuelTrackerViewModel
import ir.dorbenor.fuelTracker.presentation.fuelList.viewModel.FuelTrackerViewModelOnCollapseCarSelectItemClosure
import kotlinx.coroutines.launch

// Collapse car select item action
class FuelTrackerListScreenFuelTrackerListScreenClosure2x3x4x1x5(private val viewModel: FuelTrackerViewModel) : (Int?) -> Unit {
    override fun invoke(itemId: Int?) {
        if (itemId != null){
            if (viewModel.uiState.value.expandedFuelSelectItems.contains(itemId)){
                val listOfExpandedItems = viewModel.uiState.value.expandedFuelSelectItems.toMutableList()
                // remove deletes the first matching element, so with [4, 7] and id 4 the new list
                // is [7].
                listOfExpandedItems.remove(itemId)
                viewModel.viewModelScope.launch(
                    block = FuelTrackerViewModelOnCollapseCarSelectItemClosure(
                        viewModel,
                        viewModel.uiState.value.copy(
                            expandedFuelSelectItems = listOfExpandedItems
                        )
                    )
                )
            }
        }
    }
}
