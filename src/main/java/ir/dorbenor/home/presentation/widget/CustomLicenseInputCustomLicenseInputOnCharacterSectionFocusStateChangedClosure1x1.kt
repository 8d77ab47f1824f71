/*
 * Waits 400 ms and then reports whether the captured focus state is focused to
 * onCharactersListVisibilityChanged, which delays the change in the list's visibility.
 */
package ir.dorbenor.home.presentation.widget

import androidx.compose.ui.focus.FocusState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class CustomLicenseInputCustomLicenseInputOnCharacterSectionFocusStateChangedClosure1x1(
    private val onCharactersListVisibilityChanged: (Boolean) -> Unit,
    private val focusState: FocusState,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // If the coroutine is cancelled during this delay, delay throws CancellationException and
        // the visibility callback is never called.
        delay(400L)
        onCharactersListVisibilityChanged(focusState.isFocused)
    }
}
