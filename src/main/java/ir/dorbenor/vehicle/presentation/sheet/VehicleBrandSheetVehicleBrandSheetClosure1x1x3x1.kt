/*
 * Fills a lazy list with one VehicleBrandItem per brand in the current UI state. Each item's
 * selection clears the search text, launches the brand update, then reruns the search.
 */
package ir.dorbenor.vehicle.presentation.sheet

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.State
import ir.dorbenor.vehicle.presentation.viewModel.VehicleState
import ir.dorbenor.vehicle.presentation.viewModel.VehicleViewModel
import ir.dorbenor.vehicle.presentation.viewModel.VehicleViewModelSetVehicleBrandClosure
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class VehicleBrandSheetVehicleBrandSheetClosure1x1x3x1(
    private val uiState: State<VehicleState>,
    private val vehicleViewModel: VehicleViewModel
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        // The !! throws if the state or its brand list is null, so this should only run once
        // brands are present.
        val size =
            uiState.value.state.value?.vehicleBrands?.size!!

        scope.items(size) { index ->
            val item =
                uiState.value.state.value?.vehicleBrands?.get(index)!!

            VehicleBrandItem(item) { selectedVehicleBrand ->
                // Without a previously selected brand no pair is passed on
                val pair =
                    if (vehicleViewModel.uiState.value.selectedBrand == null) null else (true to selectedVehicleBrand)
                vehicleViewModel.searchQueryText.value = ""
                // The brand update runs in viewModelScope without being awaited, so searchQuery
                // below can run before it finishes.
                vehicleViewModel.viewModelScope.launch(
                    block = VehicleViewModelSetVehicleBrandClosure(vehicleViewModel, pair)
                )
                vehicleViewModel.searchQuery()
            }
        }
    }
}
