/*
 * Focus-order setter that makes lastNameRequester the next target, so moving focus forward lands
 * there.
 */
package ir.dorbenor.profile.presentation.screen

import androidx.compose.ui.focus.FocusOrder
import androidx.compose.ui.focus.FocusRequester

class ProfileScreenProfileScreenClosure3x2x1x1x1x3(
    val lastNameRequester: FocusRequester,
) : (FocusOrder) -> Unit {
    override fun invoke(it: FocusOrder) {
        it.next = lastNameRequester
    }
}
