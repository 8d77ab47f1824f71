/*
 * Links one input field into a focus chain: moving focus back goes to firstInputFocusRequester,
 * and moving focus forward goes to thirdInputFocusRequester.
 */
package ir.dorbenor.home.presentation.widget

import androidx.compose.ui.focus.FocusOrder
import androidx.compose.ui.focus.FocusRequester

class CustomLicenseInputCustomLicenseInputClosure5x2x2x7x5(
    private val firstInputFocusRequester: FocusRequester,
    private val thirdInputFocusRequester: FocusRequester,
) : (FocusOrder) -> Unit {
    /**
     * Both requesters must be attached to focusable elements, or moving focus in that direction
     * has no target to reach.
     */
    override fun invoke(order: FocusOrder) {
        order.previous = firstInputFocusRequester
        order.next = thirdInputFocusRequester
    }
}
