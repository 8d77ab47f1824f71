package ir.dorbenor.profile.presentation.screen

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.ui.focus.FocusRequester

/**
 * Lambda for first name focus request.
 *
 * @property firstNameRequester FocusRequester for first name field.
 */
class ProfileScreenProfileScreenClosure3x2x1x1x2x3(
    private val firstNameRequester: FocusRequester,
) : (KeyboardActionScope) -> Unit {
    override fun invoke(keyboardActionScope: KeyboardActionScope) {
        // The scope argument is unused. The action only moves focus to the field attached to
        // firstNameRequester.
        firstNameRequester.requestFocus()
    }
}
