package ir.dorbenor.vehicle.presentation.sheet

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import ir.dorbenor.vehicle.domain.entity.VehicleModelEntity
import ir.dorbenor.vehicle.presentation.viewModel.VehicleState

/**
 * Renders the list of vehicle-model rows.
 *
 * Each row's selection callback is remembered, keyed on the captured
 * handles, so the lambda stays the same across recompositions.
 */
class VehicleModelSheetVehicleModelSheetClosure1x1x4x1x1(
    private val uiState: State<VehicleState>,
    private val selectedItem: (VehicleModelEntity) -> Unit,
    private val onOutsidePressed: () -> Unit,
    private val dirty: Int,
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        if (uiState.value.state.value?.vehicleModels != null) {
            // The row count is read once here, and each row reads its model by index from the
            // current state.
            scope.items(uiState.value.state.value?.vehicleModels?.size!!) { index ->
                val item = uiState.value.state.value?.vehicleModels?.get(index)!!
                // The brand title is read when clicked, not when remembered. Without a selected
                // brand, vehicleBrandName becomes null.
                val onSelect = remember(selectedItem, uiState, onOutsidePressed) {
                    { vehicleModel: VehicleModelEntity ->
                        // Attach the selected brand's title to the chosen model
                        val modelWithBrand = vehicleModel.copy(
                            vehicleBrandName = uiState.value.selectedBrand?.second?.title,
                        )
                        // The model is reported before onOutsidePressed runs.
                        selectedItem(modelWithBrand)
                        onOutsidePressed()
                    }
                }
                VehicleModelItem(item, onSelect)
            }
        }
    }
}
