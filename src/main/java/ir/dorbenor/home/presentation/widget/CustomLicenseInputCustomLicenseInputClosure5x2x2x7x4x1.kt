/*
 * Passes each focus state it receives, unchanged, to the onCharacterSectionFocusStateChanged
 * callback given at construction, so that callback can be used as a focus-changed handler.
 */
package ir.dorbenor.home.presentation.widget

import androidx.compose.ui.focus.FocusState

class CustomLicenseInputCustomLicenseInputClosure5x2x2x7x4x1(
    private val onCharacterSectionFocusStateChanged: (FocusState) -> Unit,
) : (FocusState) -> Unit {
    override fun invoke(state: FocusState) {
        onCharacterSectionFocusStateChanged(state)
    }
}
