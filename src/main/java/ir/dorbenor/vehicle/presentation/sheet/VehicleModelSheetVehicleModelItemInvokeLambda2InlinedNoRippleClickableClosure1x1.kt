package ir.dorbenor.vehicle.presentation.sheet

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import ir.dorbenor.vehicle.domain.entity.VehicleModelEntity

/**
 * Clickable modifier without ripple indication that reports [item] to [onItemSelect].
 */
class VehicleModelSheetVehicleModelItemInvokeLambda2InlinedNoRippleClickableClosure1x1(
    private val onItemSelect: (VehicleModelEntity) -> Unit,
    private val item: VehicleModelEntity,
) : @Composable Modifier.() -> Modifier {
    @Composable
    override fun invoke(modifier: Modifier): Modifier {
        val interactionSource = remember { MutableInteractionSource() }
        return modifier.clickable(
            interactionSource = interactionSource,
            indication = null,
        ) {
            onItemSelect(item)
        }
    }
}
