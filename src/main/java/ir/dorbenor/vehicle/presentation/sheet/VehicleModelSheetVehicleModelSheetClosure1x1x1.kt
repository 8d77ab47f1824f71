/*
 * Writes each search query change into the view model's search query holder.
 */
package ir.dorbenor.vehicle.presentation.sheet

import ir.dorbenor.vehicle.presentation.viewModel.VehicleViewModel

/**
 * Passes search query changes to [vehicleViewModel].
 */
class VehicleModelSheetVehicleModelSheetClosure1x1x1(
    private val vehicleViewModel: VehicleViewModel,
) : (String) -> Unit {
    override fun invoke(searchQuery: String) {
        // Overwrites the previous query as given, with no trimming or empty check.
        vehicleViewModel.searchQueryText.value = searchQuery
    }
}
