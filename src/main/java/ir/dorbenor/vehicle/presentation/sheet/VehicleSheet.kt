/*
 * Shows a brand sheet or a model sheet, chosen by the first value of the view model's
 * selectedBrand state, with both sheets sharing one VehicleViewModel; resetBrand runs when the
 * clear flag changes and on back from the model step.
 */
package ir.dorbenor.vehicle.presentation.sheet

import androidx.compose.animation.Crossfade
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.hilt.navigation.compose.hiltViewModel
import ir.dorbenor.vehicle.domain.entity.VehicleModelEntity
import ir.dorbenor.vehicle.presentation.viewModel.VehicleViewModel

@Composable
fun BoxScope.VehicleSheet(
    vehicleViewModel: VehicleViewModel = hiltViewModel(),
    isVisible: Boolean,
    onOutsidePressed: () -> Unit,
    selectedVehicle: (VehicleModelEntity) -> Unit,
    shouldClearState: Boolean = false
) {
    val state by vehicleViewModel.uiState.collectAsState()

    // Runs on first composition and again each time shouldClearState changes, in either direction,
    // so toggling the flag resets the brand.
    LaunchedEffect(shouldClearState) {
        vehicleViewModel.resetBrand()
    }

    // Zero duration with a 50 ms delay means the sheets swap after 50 ms without a visible fade.
    Crossfade(
        targetState = state.selectedBrand?.first,
        animationSpec = tween(durationMillis = 0, delayMillis = 50, easing = FastOutSlowInEasing)
    ) {
        when (it) {
            false -> {
                VehicleBrandSheet(
                    vehicleViewModel,
                    isVisible,
                    onOutsidePressed = onOutsidePressed,
                )
            }

            true -> {
                // Keyed on selectedVehicle so the model sheet gets the same lambda instance across
                // recompositions until the caller passes a new callback.
                val selectVehicle =
                    remember(selectedVehicle) { { vehicleModelEntity: VehicleModelEntity -> selectedVehicle(vehicleModelEntity) } }
                VehicleModelSheet(
                    vehicleViewModel = vehicleViewModel,
                    isVisible = isVisible,
                    onOutsidePressed = onOutsidePressed,
                    selectedVehicle = selectVehicle,
                    onBackPressed = { vehicleViewModel.resetBrand() },
                )
            }

            // No brand state yet: nothing is shown
            null -> {}
        }
    }

}
