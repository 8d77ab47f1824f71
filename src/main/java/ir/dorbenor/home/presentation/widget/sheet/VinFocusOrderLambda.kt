package ir.dorbenor.home.presentation.widget.sheet

import androidx.compose.ui.focus.FocusOrder
import androidx.compose.ui.focus.FocusRequester

// Moves focus from the car title input to the VIN input.
internal class VinFocusOrderLambda(
    private val vinInputRequester: FocusRequester,
) : Function1<FocusOrder, Unit> {
    /**
     * Sets only the next target. Other focus directions keep their default search.
     */
    override fun invoke(order: FocusOrder) {
        order.next = vinInputRequester
    }
}
