package ir.dorbenor.home.presentation.widget.sheet

import androidx.compose.ui.input.pointer.PointerInputChange
import ir.dorbenor.core.domain.entity.car.Car

// Drag handler: a large enough drag one way expands the item, the other way collapses it.
class CarSelectionSheetItemCarSelectItemClosure1x1x1(
    private val onItemExpand: ((Int) -> Unit)?,
    private val onItemCollapse: ((Int) -> Unit)?,
    private val item: Car,
) : (PointerInputChange, Float) -> Unit {
    override fun invoke(change: PointerInputChange, dragAmount: Float) {
        // Deltas from -6 inclusive up to 6 exclusive do nothing, so small jitters are ignored.
        if (dragAmount >= 6f) {
            // Throws if item.id is null when the threshold is crossed.
            onItemExpand?.invoke(item.id!!)
        } else if (dragAmount < -6f) {
            onItemCollapse?.invoke(item.id!!)
        }
    }
}
