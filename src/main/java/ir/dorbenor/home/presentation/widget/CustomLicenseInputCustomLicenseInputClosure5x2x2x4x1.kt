package ir.dorbenor.home.presentation.widget

import androidx.compose.ui.focus.FocusState

/**
 * A class that handles focus state changes for the first section.
 */
class CustomLicenseInputCustomLicenseInputClosure5x2x2x4x1(
    private val onFirstSectionFocusStateChanged: (FocusState) -> Unit
) : (FocusState) -> Unit {

    override fun invoke(state: FocusState) {
        // Passes every focus state change straight to the callback, unchanged.
        onFirstSectionFocusStateChanged(state)
    }
}
