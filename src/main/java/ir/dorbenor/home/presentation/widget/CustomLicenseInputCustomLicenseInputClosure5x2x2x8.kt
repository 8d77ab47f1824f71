/*
 * Links one input field into a focus chain: moving focus back goes to firstInputFocusRequester,
 * and moving focus forward goes to fourthInputFocusRequester.
 */
package ir.dorbenor.home.presentation.widget

import androidx.compose.ui.focus.FocusOrder
import androidx.compose.ui.focus.FocusRequester

class CustomLicenseInputCustomLicenseInputClosure5x2x2x8(
    private val firstInputFocusRequester: FocusRequester,
    private val fourthInputFocusRequester: FocusRequester,
) : (FocusOrder) -> Unit {
    /**
     * The previous link points to the first input, not an adjacent one, so moving backward from
     * here skips any fields in between.
     */
    override fun invoke(order: FocusOrder) {
        order.previous = firstInputFocusRequester
        order.next = fourthInputFocusRequester
    }
}
