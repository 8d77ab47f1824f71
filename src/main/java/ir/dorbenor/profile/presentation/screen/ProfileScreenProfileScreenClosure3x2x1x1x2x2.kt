package ir.dorbenor.profile.presentation.screen

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.ui.focus.FocusRequester

/**
 * Lambda for email focus request action.
 *
 * @property emailRequester FocusRequester for email field.
 */
class ProfileScreenProfileScreenClosure3x2x1x1x2x2(
    private val emailRequester: FocusRequester,
) : (KeyboardActionScope) -> Unit {
    override fun invoke(keyboardActionScope: KeyboardActionScope) {
        // The scope argument is unused. The action only moves focus to the field attached to
        // emailRequester.
        emailRequester.requestFocus()
    }
}
