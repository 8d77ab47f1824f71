package ir.dorbenor.profile.presentation.screen

import androidx.compose.ui.focus.FocusOrder
import androidx.compose.ui.focus.FocusRequester

/**
 * Lambda for setting up focus order.
 *
 * @property emailRequester FocusRequester for email field.
 * @property lastNameRequester FocusRequester for last name field.
 */
class ProfileScreenProfileScreenClosure3x2x1x1x2x4(
    private val emailRequester: FocusRequester,
    private val lastNameRequester: FocusRequester,
) : (FocusOrder) -> Unit {
    /**
     * Sets both directions, whatever the on-screen layout order: next goes to email and previous
     * goes back to last name.
     */
    override fun invoke(focusOrder: FocusOrder) {
        focusOrder.next = emailRequester
        focusOrder.previous = lastNameRequester
    }
}
