package ir.dorbenor.vehicle.presentation.sheet

import ir.dorbenor.vehicle.presentation.viewModel.VehicleViewModel

/**
 * Suspend action of the model sheet's retry: fetches the models again, for the current search text.
 */
class VehicleModelSheetVehicleModelSheetClosure1x1x5x1(private val vehicleViewModel: VehicleViewModel) : suspend () -> Unit {
    override suspend fun invoke() {
        vehicleViewModel.searchQuery(vehicleViewModel.searchQueryText.value.ifBlank { null })
    }
}
