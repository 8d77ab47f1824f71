/*
 * Predicate for whether a fuel item is expanded: a null id gives false, and otherwise it looks the
 * id up in the current expandedFuelSelectItems, so id 3 with [1, 3] gives true.
 */
package ir.dorbenor.fuelTracker.presentation.fuelList.screen

import ir.dorbenor.fuelTracker.presentation.fuelList.viewModel.FuelTrackerViewModel

// Is fuel expanded check
class FuelTrackerListScreenFuelTrackerListScreenClosure2x3x4x1x3(private val viewModel: FuelTrackerViewModel) : (Int?) -> Boolean {
    override fun invoke(itemId: Int?): Boolean {
        return if (itemId == null) false else viewModel.uiState.value.expandedFuelSelectItems.contains(itemId)
    }
}
