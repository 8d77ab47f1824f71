/*
 * Binds a callback to one fuel price model as a no-argument function that passes that model to the
 * callback on each call.
 */
package ir.dorbenor.fuelTracker.presentation.addFuel.sheet

import ir.dorbenor.fuelTracker.data.dataSource.model.FuelPriceModel

class FuelPriceListSheetFuelPriceItemClosure1x1x2x1x1(
    val onSelectedFuel: (FuelPriceModel) -> Unit,
    val fuelPriceModel: FuelPriceModel
) : () -> Unit {

    override fun invoke() {
        onSelectedFuel(fuelPriceModel)
    }
}
