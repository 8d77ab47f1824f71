/*
 * Screen state for the vehicle list: the load result, which starts at Loading, plus brand and
 * model selections whose Boolean flag says whether that selection filters searches.
 */
package ir.dorbenor.vehicle.presentation.viewModel

import ir.dorbenor.core.domain.ApiErrorBody
import ir.dorbenor.core.domain.UiState
import ir.dorbenor.vehicle.domain.entity.VehicleBrandEntity
import ir.dorbenor.vehicle.domain.entity.VehicleEntity
import ir.dorbenor.vehicle.domain.entity.VehicleModelEntity
import kotlin.Pair

data class VehicleState(
    val state: UiState<VehicleEntity, ApiErrorBody> = UiState.Loading,
    val selectedBrand: Pair<Boolean, VehicleBrandEntity?>? = Pair(false, null),
    val selectedModel: Pair<Boolean, VehicleModelEntity?>? = Pair(false, null)
)
