/*
 * Keyboard-action handler that launches a coroutine which clears focus and then runs the suspend
 * completion callback.
 */
package ir.dorbenor.signup.presentation.screen

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.ui.focus.FocusManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class SignUpScreenSignUpScreenClosure2x1x1(
    private val coroutineScope: CoroutineScope,
    private val focusManager: FocusManager,
    private val onKeyboardActionDone: suspend () -> Unit,
) : (KeyboardActionScope) -> Unit {
    override fun invoke(keyboardActionScope: KeyboardActionScope) {
        // Launching lets this non-suspending handler call the suspend callback, and invoke returns
        // before that callback finishes.
        coroutineScope.launch {
            focusManager.clearFocus()
            onKeyboardActionDone()
        }
    }
}
