/*
 * Builds the composable content for one fuel price row. The row is laid out from the start edge
 * and vertically centred, and holds a radio button showing the entry's isSelected flag, the
 * formatted price, a dash separator, then the title. The row's composed click modifier and the
 * radio button's onClick are both built from the same onSelectedFuel and fuelPriceModel, so either
 * tap reports this same entry.
 */
package ir.dorbenor.fuelTracker.presentation.addFuel.sheet

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.unit.dp
import ir.dorbenor.core.presentation.widget.CustomRadioButton
import ir.dorbenor.core.presentation.widget.RTLText
import ir.dorbenor.core.theme.LocalTypography
import ir.dorbenor.fuelTracker.data.dataSource.model.FuelPriceModel

/**
 * Row content of a single fuel price entry: radio button, formatted price and fuel title.
 * Tapping anywhere on the row or on the radio button reports the entry as selected.
 */
fun FuelPriceListSheetFuelPriceItemClosure1x1(
    onSelectedFuel: (FuelPriceModel) -> Unit,
    fuelPriceModel: FuelPriceModel,
    // Change flags of the creating composable call
    dirty: Int
): @Composable () -> Unit = {
        Row(
            modifier = Modifier
                .fillMaxSize()
                .composed(
                    factory = FuelPriceListSheetFuelPriceItemInvokeInlinedNoRippleClickableClosure1x1x1(
                        onSelectedFuel,
                        fuelPriceModel
                    )
                ),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // remember keyed on both the callback and the model keeps one onClick instance across
            // recompositions until either of them changes.
            CustomRadioButton(
                fuelPriceModel.isSelected,
                onClick = remember(onSelectedFuel, fuelPriceModel) {
                    FuelPriceListSheetFuelPriceItemClosure1x1x2x1x1(onSelectedFuel, fuelPriceModel)
                }
            )
            // The price style is read from LocalTypography.current, so it follows whichever
            // typography the enclosing theme provides.
            RTLText(
                fuelPriceModel.formattedPrice,
                style = LocalTypography.current.contentSemiBold
            )
            // The 4.dp horizontal padding spaces the dash from the price on one side and the title
            // on the other.
            RTLText(
                "-",
                modifier = Modifier.padding(horizontal = 4.dp)
            )
            // The title takes no explicit style and uses whatever RTLText applies by default.
            RTLText(fuelPriceModel.title)
        }
}
