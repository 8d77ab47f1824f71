package ir.dorbenor.fuelTracker.presentation.addFuel.sheet

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

import ir.dorbenor.fuelTracker.data.dataSource.model.FuelPriceModel

class FuelPriceListSheetFuelPriceItemInvokeInlinedNoRippleClickableClosure1x1x1(
    val onSelectedFuel: (FuelPriceModel) -> Unit,
    val fuelPriceModel: FuelPriceModel
) : @Composable Modifier.() -> Modifier {

    // Clickable without ripple: no indication and a remembered interaction source
    @Composable
    override fun invoke(modifier: Modifier): Modifier {
        return modifier.clickable(
            interactionSource = remember { MutableInteractionSource() },
            indication = null
        ) {
            onSelectedFuel(fuelPriceModel)
        }
    }
}
