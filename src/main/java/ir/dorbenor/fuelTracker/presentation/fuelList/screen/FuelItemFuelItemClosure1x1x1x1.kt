package ir.dorbenor.fuelTracker.presentation.fuelList.screen

import androidx.compose.ui.input.pointer.PointerInputChange
import ir.dorbenor.fuelTracker.data.dataSource.model.FuelModel

class FuelItemFuelItemClosure1x1x1x1(
    private val onItemExpand: ((Int) -> Unit)?,
    private val onItemCollapse: ((Int) -> Unit)?,
    private val currentFuelModel: FuelModel
) : (PointerInputChange, Float) -> Unit {
    /**
     * Drags strictly between -6 and 6 do nothing, and so does exactly -6, while exactly 6 expands.
     * A null id is reported as 0.
     */
    override fun invoke(change: PointerInputChange, dragAmount: Float) {
        // A drag past the threshold in one direction expands the item, in the other it collapses it
        if (dragAmount >= 6.0f) {
            onItemExpand?.invoke(currentFuelModel.id ?: 0)
        } else if (dragAmount < -6.0f) {
            onItemCollapse?.invoke(currentFuelModel.id ?: 0)
        }
    }
}
