/*
 * A function object that writes each search text it receives into the view model's
 * searchQueryText, replacing the earlier query.
 */
package ir.dorbenor.vehicle.presentation.sheet

import ir.dorbenor.vehicle.presentation.viewModel.VehicleViewModel

class VehicleBrandSheetVehicleBrandSheetClosure1x1x1(
    private val vehicleViewModel: VehicleViewModel
) : (String) -> Unit {
    override fun invoke(query: String) {
        vehicleViewModel.searchQueryText.value = query
    }
}
