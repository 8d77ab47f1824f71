/*
 * Keyboard action handler that ignores its scope and moves focus to whatever field ibanRequester
 * is attached to.
 */
package ir.dorbenor.profile.presentation.screen

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.ui.focus.FocusRequester

class ProfileScreenProfileScreenClosure3x2x1x1x5x2(private val ibanRequester: FocusRequester) : (KeyboardActionScope) -> Unit
{
    override fun invoke(actionScope: KeyboardActionScope)
    {
        ibanRequester.requestFocus()
    }
}
