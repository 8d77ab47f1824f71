/*
 * Suspend block, passed to launch by onBrandSelectionChange, that replaces the view model's
 * selectedBrand with the given pair, which may be null, and keeps the rest of uiState.
 */
package ir.dorbenor.vehicle.presentation.viewModel

import ir.dorbenor.vehicle.domain.entity.VehicleBrandEntity
import kotlinx.coroutines.CoroutineScope

class VehicleViewModelSetVehicleBrandClosure(
    private val viewModel: VehicleViewModel,
    private val newValue: Pair<Boolean, VehicleBrandEntity?>?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.uiState.emit(viewModel.uiState.value.copy(selectedBrand = newValue))
    }
}
