/*
 * Focus-order callback that sends forward focus to ibanRequester and backward focus to
 * emailRequester, matching the keyboard handlers in the x5x2 and x5x3 classes.
 */
package ir.dorbenor.profile.presentation.screen

import androidx.compose.ui.focus.FocusOrder
import androidx.compose.ui.focus.FocusRequester

class ProfileScreenProfileScreenClosure3x2x1x1x5x4(
    private val ibanRequester: FocusRequester,
    private val emailRequester: FocusRequester,
) : (FocusOrder) -> Unit
{
    override fun invoke(order: FocusOrder)
    {
        order.next = ibanRequester
        order.previous = emailRequester
    }
}
