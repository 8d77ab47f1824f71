/*
 * Keyboard-action callback that clears focus from the focused field through the given focus
 * manager. The action scope argument is ignored.
 */
package ir.dorbenor.profile.presentation.screen

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.ui.focus.FocusManager

class ProfileScreenProfileScreenClosure3x2x1x1x6x2(
    private val focusManager: FocusManager,
) : Function1<KeyboardActionScope, Unit> {
    override fun invoke(keyboardActionScope: KeyboardActionScope) {
        focusManager.clearFocus()
    }
}
