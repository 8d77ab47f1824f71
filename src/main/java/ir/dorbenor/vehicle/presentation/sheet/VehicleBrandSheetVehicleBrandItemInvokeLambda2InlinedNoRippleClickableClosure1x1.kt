/*
 * Returns a composable modifier transform that makes a brand row clickable with no visual
 * indication, passing that row's entity to the callback on each tap.
 */
package ir.dorbenor.vehicle.presentation.sheet

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import ir.dorbenor.vehicle.domain.entity.VehicleBrandEntity

fun VehicleBrandSheetVehicleBrandItemInvokeLambda2InlinedNoRippleClickableClosure1x1(
    onItemSelect: (VehicleBrandEntity) -> Unit,
    item: VehicleBrandEntity,
): @Composable (Modifier) -> Modifier = { compose ->
        compose.clickable(

            indication = null,
            interactionSource = remember { MutableInteractionSource() }
        ) {
            onItemSelect(item)
        }
}
