/*
 * Returns a composable modifier transform that makes an element clickable with no press
 * indication.
 */
package ir.dorbenor.fuelTracker.presentation.addFuel.sheet

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

import ir.dorbenor.fuelTracker.data.dataSource.model.FuelPriceModel

/**
 * The interaction source is remembered, so it is kept across recompositions, and indication = null
 * suppresses the ripple.
 */
fun FuelPriceListSheetFuelPriceItemInvokeInlinedNoRippleClickableClosure1x1x1(
    onSelectedFuel: (FuelPriceModel) -> Unit,
    fuelPriceModel: FuelPriceModel
): @Composable (Modifier) -> Modifier = { modifier ->
        modifier.clickable(
            interactionSource = remember { MutableInteractionSource() },
            indication = null
        ) {
            // Each click passes the same captured model to the callback.
            onSelectedFuel(fuelPriceModel)
        }
}
