/*
 * Passes each focus state it receives, unchanged, to the onThirdSectionFocusStateChanged callback
 * given at construction, adapting it as a handler.
 */
package ir.dorbenor.home.presentation.widget

import androidx.compose.ui.focus.FocusState

class CustomLicenseInputCustomLicenseInputClosure5x2x2x9x1(
    private val onThirdSectionFocusStateChanged: (FocusState) -> Unit,
) : (FocusState) -> Unit {
    override fun invoke(state: FocusState) {
        onThirdSectionFocusStateChanged(state)
    }
}
