/*
 * Focus-order block that sends next-moves to the register-button requester and previous-moves back
 * to the national-code requester. Each move needs that requester attached.
 */
package ir.dorbenor.profile.presentation.screen

import androidx.compose.ui.focus.FocusOrder
import androidx.compose.ui.focus.FocusRequester

class ProfileScreenProfileScreenClosure3x2x1x1x6x3(
    private val registerButtonRequester: FocusRequester,
    private val nationalCodeRequester: FocusRequester,
) : Function1<FocusOrder, Unit> {
    override fun invoke(focusOrder: FocusOrder) {
        focusOrder.next = registerButtonRequester
        focusOrder.previous = nationalCodeRequester
    }
}
