package ir.dorbenor.home.presentation.widget.sheet

import ir.dorbenor.core.domain.entity.car.Car
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * Reports the chosen car first, then closes the sheet after a pause.
 */
class CarSelectionSheetCarSelectionSheetOnChooseCarClosure1x1(
    private val onCarChose: (Car) -> Unit,
    private val car: Car,
    private val onOutsidePressed: () -> Unit
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        onCarChose(car)
        // Give the selection a moment to show before the sheet is dismissed
        delay(400)
        // If the scope is cancelled during the delay, the sheet is never dismissed.
        onOutsidePressed()
    }
}
