/*
 * Key-event handler that reacts to an Enter release like the keyboard-action handler: a launched
 * coroutine clears focus, then runs the suspend callback.
 */
package ir.dorbenor.signup.presentation.screen

import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.type
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class SignUpScreenSignUpScreenClosure2x1x2(
    private val coroutineScope: CoroutineScope,
    private val focusManager: FocusManager,
    private val onKeyboardActionDone: suspend () -> Unit,
) : (KeyEvent) -> Boolean {
    override fun invoke(event: KeyEvent): Boolean {
        // Matching only KeyUp means one Enter press, which also sends a KeyDown, triggers the
        // callback once rather than twice.
        if (event.key == Key.Enter && event.type == KeyEventType.KeyUp) {
            coroutineScope.launch {
                focusManager.clearFocus()
                onKeyboardActionDone()
            }
        }
        // The event is never consumed, so it keeps propagating.
        return false
    }
}
