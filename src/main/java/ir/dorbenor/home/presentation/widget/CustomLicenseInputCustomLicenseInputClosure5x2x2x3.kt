package ir.dorbenor.home.presentation.widget

import androidx.compose.ui.focus.FocusOrder
import androidx.compose.ui.focus.FocusRequester

/**
 * A class that sets the next focus order to the second input field.
 */
class CustomLicenseInputCustomLicenseInputClosure5x2x2x3(private val secondInputFocusRequester: FocusRequester) :
    (FocusOrder) -> Unit {
    override fun invoke(order: FocusOrder) {
        // Forward focus traversal from this input moves to the second input. This works only if
        // that requester is attached to a node.
        order.next = secondInputFocusRequester
    }
}
