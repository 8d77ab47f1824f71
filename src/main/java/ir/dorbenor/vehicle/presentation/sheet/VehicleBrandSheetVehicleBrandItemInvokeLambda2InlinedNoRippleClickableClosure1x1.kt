package ir.dorbenor.vehicle.presentation.sheet

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import ir.dorbenor.vehicle.domain.entity.VehicleBrandEntity

class VehicleBrandSheetVehicleBrandItemInvokeLambda2InlinedNoRippleClickableClosure1x1(
    private val onItemSelect: (VehicleBrandEntity) -> Unit,
    private val item: VehicleBrandEntity,
) : @Composable (Modifier.() -> Modifier) {
    @Composable
    override fun invoke(compose: Modifier) =
        compose.clickable(
            indication = null,
            interactionSource = remember { MutableInteractionSource() }
        ) {
            onItemSelect(item)
        }
}
