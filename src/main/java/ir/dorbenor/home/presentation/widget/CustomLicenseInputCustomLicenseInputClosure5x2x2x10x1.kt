package ir.dorbenor.home.presentation.widget

import androidx.compose.ui.input.key.KeyEvent

/**
 * A class that handles key events for the third section text input.
 */
class CustomLicenseInputCustomLicenseInputClosure5x2x2x10x1(
    private val onThirdSectionKeyEvent: (KeyEvent) -> Boolean
) : (KeyEvent) -> Boolean {
    override fun invoke(event: KeyEvent): Boolean {
        // Rebuilds the event from its native key event so the handler gets the same key data. The
        // returned Boolean tells Compose whether the event was consumed.
        return onThirdSectionKeyEvent(KeyEvent(event.nativeKeyEvent))
    }
}
