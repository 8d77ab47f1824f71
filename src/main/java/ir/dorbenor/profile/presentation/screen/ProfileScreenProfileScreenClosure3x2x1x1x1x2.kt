/*
 * Keyboard-action handler that moves focus to the element holding lastNameRequester whenever the
 * action fires.
 */
package ir.dorbenor.profile.presentation.screen

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.ui.focus.FocusRequester

class ProfileScreenProfileScreenClosure3x2x1x1x1x2(
    val lastNameRequester: FocusRequester,
) : (KeyboardActionScope) -> Unit {
    override fun invoke(it: KeyboardActionScope) {
        lastNameRequester.requestFocus()
    }
}
