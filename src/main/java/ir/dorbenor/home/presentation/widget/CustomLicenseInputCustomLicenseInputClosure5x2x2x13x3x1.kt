package ir.dorbenor.home.presentation.widget

import androidx.compose.ui.input.key.KeyEvent

/**
 * A class that handles key events for the fourth section text input.
 */
class CustomLicenseInputCustomLicenseInputClosure5x2x2x13x3x1(
    private val onFourthSectionKeyEvent: (KeyEvent) -> Boolean
) : (KeyEvent) -> Boolean {
    override fun invoke(event: KeyEvent): Boolean {
        // Like the third section's handler, this rewraps the native event. A true result marks the
        // key as consumed.
        return onFourthSectionKeyEvent(KeyEvent(event.nativeKeyEvent))
    }
}
