/*
 * A focus-order callback that sets the description field's requester as the next focus target.
 */
package ir.dorbenor.carService.presentation.addService.screen

import androidx.compose.ui.focus.FocusOrder
import androidx.compose.ui.focus.FocusRequester

private data class DescriptionFocusOrder(private val descriptionRequester: FocusRequester) :
    (FocusOrder) -> Unit {
    override fun invoke(order: FocusOrder) {
        order.next = descriptionRequester
    }
}
