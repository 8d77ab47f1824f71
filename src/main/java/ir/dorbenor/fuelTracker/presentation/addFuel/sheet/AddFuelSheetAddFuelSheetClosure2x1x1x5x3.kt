/*
 * Focus-order callback that sets totalFuelInputRequester as the previous target, so moving focus
 * backward from the element it configures goes to that field.
 */
package ir.dorbenor.fuelTracker.presentation.addFuel.sheet

import androidx.compose.ui.focus.FocusOrder
import androidx.compose.ui.focus.FocusRequester

internal class AddFuelSheetAddFuelSheetClosure2x1x1x5x3(
        private val totalFuelInputRequester: FocusRequester,
    ) : ((FocusOrder) -> Unit) {
        override fun invoke(
            order: FocusOrder,
        ) {
            order.previous = totalFuelInputRequester
        }
    }
