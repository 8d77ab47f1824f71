/*
 * A click callback that hands the captured Car, unchanged, to onCarChose each time it is invoked.
 */
package ir.dorbenor.home.presentation.widget.sheet

import ir.dorbenor.core.domain.entity.car.Car

class CarSelectionSheetItemCarSelectItemForegroundLambda14InlinedNoRippleClickableClosure1x1(
    private val onCarChose: (Car) -> Unit,
    private val item: Car,
) : () -> Unit {
    override fun invoke() {
        onCarChose.invoke(item)
    }
}
