/*
 * Builds a composable modifier transform that makes an element clickable with no press indication
 * and reports the captured vehicle model to the selection callback on each tap. The interaction
 * source is remembered, so it stays the same across recompositions.
 */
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
fun VehicleModelSheetVehicleModelItemInvokeLambda2InlinedNoRippleClickableClosure1x1(
    onItemSelect: (VehicleModelEntity) -> Unit,
    item: VehicleModelEntity,
): @Composable (Modifier) -> Modifier = { modifier ->
        val interactionSource = remember { MutableInteractionSource() }
        modifier.clickable(
            interactionSource = interactionSource,
            indication = null,
        ) {
            // Sends the item captured when the transform was built.
            onItemSelect(item)
        }
}
