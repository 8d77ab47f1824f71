/*
 * Focus-order block for the VIN field: moving focus backwards goes to the car title field, and
 * moving forwards goes to the national code input.
 */
package ir.dorbenor.home.presentation.widget.sheet

import androidx.compose.ui.focus.FocusOrder
import androidx.compose.ui.focus.FocusRequester

class AddUpdateCarSheetAddUpdateCarSheetClosure2x1x1x5x3(
    private val carTitleRequester: FocusRequester,
    private val nationalCodeInputRequester: FocusRequester
) : (FocusOrder) -> Unit {

    override fun invoke(order: FocusOrder) {
        order.previous = carTitleRequester
        order.next = nationalCodeInputRequester
    }
}
