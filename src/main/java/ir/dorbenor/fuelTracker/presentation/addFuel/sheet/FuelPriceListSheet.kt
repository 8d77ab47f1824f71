/*
 * Shows a bottom sheet whose scrollable column is built from a list of fuel price models, plus the
 * card used for a single model. FuelPriceListSheet fills its parent and leaves visibility and
 * outside presses to BottomSheetTemplate. Inside the sheet, a LazyColumn gets its items from
 * FuelPriceListSheetFuelPriceListSheetClosure1x1x1, which receives the models and both callbacks.
 * FuelPriceItem draws one model as a bordered, rounded Card in right-to-left layout, with its
 * content from FuelPriceListSheetFuelPriceItemClosure1x1.
 */
package ir.dorbenor.fuelTracker.presentation.addFuel.sheet

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp

import ir.dorbenor.core.presentation.widget.bottomSheet.BottomSheetTemplate
import ir.dorbenor.core.theme.LocalColors
import ir.dorbenor.fuelTracker.data.dataSource.model.FuelPriceModel

@Composable
fun BoxScope.FuelPriceListSheet(
    selectedFuelPrice: FuelPriceModel,
    fuelPriceModels: List<FuelPriceModel>,
    onSelectedFuel: (FuelPriceModel) -> Unit,
    isVisible: Boolean,
    onOutSidePressed: () -> Unit
) {
    Box(modifier = Modifier.fillMaxSize()) {
        // The LazyColumn has a fixed height of 400.dp, so a list taller than that scrolls within
        // it.
        BottomSheetTemplate(
            isVisible = isVisible,
            onOutsidePressed = onOutSidePressed,
            content = {
                LazyColumn(
                    modifier = Modifier.height(400.dp),
                    content = FuelPriceListSheetFuelPriceListSheetClosure1x1x1(
                        fuelPriceModels,
                        onOutSidePressed,
                        0,
                        onSelectedFuel
                    )
                )
            })
    }
}

/**
 * The 16.dp padding comes after height(100.dp) in the chain, so it takes space out of that 100.dp
 * and leaves a card surface 68.dp tall.
 */
@Suppress("FunctionName")
@Composable
fun FuelPriceItem(
    fuelPriceModel: FuelPriceModel,
    onSelectedFuel: (FuelPriceModel) -> Unit
) {
    // Forces right-to-left layout for everything inside the card, whatever the device locale.
    CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Rtl) {
        // The border colour is read from LocalColors during composition, so it follows whatever
        // colours the enclosing theme provides.
        Card(
            modifier = Modifier
                .fillMaxWidth()
                .height(100.dp)
                .padding(16.dp),
            shape = RoundedCornerShape(12.dp),
            border = BorderStroke(1.dp, LocalColors.current.iGreySmooth),
            content = FuelPriceListSheetFuelPriceItemClosure1x1(onSelectedFuel, fuelPriceModel, 0)
        )
    }
}
