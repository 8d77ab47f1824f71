/*
 * Fills a lazy list with a sticky sheet header, a 16.dp spacer, and then one FuelPriceItem for
 * each fuelPriceModels entry, in list order. The header receives onOutSidePressed, and each row's
 * selection is forwarded to onSelectedFuel. An empty list still shows the header and the spacer.
 */
package ir.dorbenor.fuelTracker.presentation.addFuel.sheet

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ir.dorbenor.core.presentation.widget.bottomSheet.CustomBottomSheetHeader
import ir.dorbenor.fuelTracker.data.dataSource.model.FuelPriceModel

/**
 * Content of the fuel price list: a sticky sheet header followed by one row per fuel price.
 */
class FuelPriceListSheetFuelPriceListSheetClosure1x1x1(
    private val fuelPriceModels: List<FuelPriceModel>,
    private val onOutSidePressed: () -> Unit,
    // Change flags of the creating composable call
    dirty: Int,
    private val onSelectedFuel: (FuelPriceModel) -> Unit
) : (LazyListScope) -> Unit {

    /**
     * The opt-in is required because stickyHeader is experimental foundation API.
     */
    @OptIn(ExperimentalFoundationApi::class)
    override fun invoke(scope: LazyListScope) {
        scope.stickyHeader {
            CustomBottomSheetHeader(
                "\u0642\u06cc\u0645\u062a \u0647\u0631 \u0644\u06cc\u062a\u0631",
                true,
                onOutSidePressed
            )
        }
        scope.item {
            Spacer(modifier = Modifier.height(16.dp))
        }
        // Rows are addressed by index into fuelPriceModels. Each row remembers a wrapper keyed on
        // onSelectedFuel, so a new callback from the caller produces a new wrapper.
        scope.items(fuelPriceModels.size) { index ->
            FuelPriceItem(
                fuelPriceModels[index],
                remember(onSelectedFuel) {
                    { selectedFuelPrice: FuelPriceModel -> onSelectedFuel(selectedFuelPrice) }
                }
            )
        }
    }
}
