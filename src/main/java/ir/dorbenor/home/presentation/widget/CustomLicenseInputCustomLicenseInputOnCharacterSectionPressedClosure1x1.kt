/*
 * Clears focus and hides the software keyboard, waits 400 ms, then asks for the characters list to
 * be shown by passing true to onCharactersListVisibilityChanged.
 */
package ir.dorbenor.home.presentation.widget

import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.SoftwareKeyboardController
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

@OptIn(ExperimentalComposeUiApi::class)
class CustomLicenseInputCustomLicenseInputOnCharacterSectionPressedClosure1x1(
    private val focusManager: FocusManager,
    private val keyboard: SoftwareKeyboardController?,
    private val onCharactersListVisibilityChanged: (Boolean) -> Unit,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        focusManager.clearFocus()
        keyboard?.hide()
        // If the coroutine is cancelled during this wait, focus stays cleared and the keyboard
        // stays hidden, but the list is never shown.
        delay(400L)
        onCharactersListVisibilityChanged(true)
    }
}
