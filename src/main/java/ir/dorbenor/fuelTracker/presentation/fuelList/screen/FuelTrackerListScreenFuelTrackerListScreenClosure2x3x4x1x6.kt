/*
 * Function object with the same effect as the plain car selection opener: each invocation sets the
 * view model's car selection sheet flag to true.
 */
package ir.dorbenor.fuelTracker.presentation.fuelList.screen

import ir.dorbenor.fuelTracker.presentation.fuelList.viewModel.FuelTrackerViewModel

// Open car selection sheet from fuel
class FuelTrackerListScreenFuelTrackerListScreenClosure2x3x4x1x6(private val viewModel: FuelTrackerViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.setCarSelectionSheetVisibility(true)
    }
}
