package ir.dorbenor.home.presentation.widget

import androidx.compose.ui.focus.FocusState

/**
 * A class that handles focus state changes for the fourth section.
 */
class CustomLicenseInputCustomLicenseInputClosure5x2x2x13x2x1(
    private val onFourthSectionFocusStateChanged: (FocusState) -> Unit
) : (FocusState) -> Unit {
    override fun invoke(state: FocusState) {
        // Passes each focus state change to the callback unchanged. It adds no filtering of its
        // own.
        onFourthSectionFocusStateChanged(state)
    }
}
