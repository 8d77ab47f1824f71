/*
 * Function object that sets the view model's car selection sheet flag to true on every invocation;
 * it takes no arguments and never hides the sheet.
 */
package ir.dorbenor.fuelTracker.presentation.fuelList.screen

import ir.dorbenor.fuelTracker.presentation.fuelList.viewModel.FuelTrackerViewModel

// Open car selection sheet
class FuelTrackerListScreenFuelTrackerListScreenClosure2x3x1x1(private val viewModel: FuelTrackerViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.setCarSelectionSheetVisibility(true)
    }
}
