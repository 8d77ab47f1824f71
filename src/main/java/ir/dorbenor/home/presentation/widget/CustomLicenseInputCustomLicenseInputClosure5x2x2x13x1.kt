package ir.dorbenor.home.presentation.widget

import androidx.compose.ui.focus.FocusOrder
import androidx.compose.ui.focus.FocusRequester

/**
 * A class that sets the previous focus order to the third input field.
 */
class CustomLicenseInputCustomLicenseInputClosure5x2x2x13x1(private val thirdInputFocusRequester: FocusRequester) :
    (FocusOrder) -> Unit {
    override fun invoke(order: FocusOrder) {
        // Backward focus traversal from the fourth input goes to the third input's requester. This
        // holds only once that requester is attached to a focusable node.
        order.previous = thirdInputFocusRequester
    }
}
