/*
 * Focus-change handler that first hides the license character sheet by passing false, then
 * forwards the same FocusState to onInputFocusEvent, on every change, whether focus is gained or
 * lost.
 */
package ir.dorbenor.home.presentation.widget.sheet

import androidx.compose.ui.focus.FocusState

class AddUpdateCarSheetAddUpdateCarSheetClosure2x1x1x6x4x1(
    private val setLicenseCharacterSheetVisibility: (Boolean) -> Unit,
    private val onInputFocusEvent: (FocusState) -> Unit,
) : Function1<FocusState, Unit> {

    override fun invoke(p1: FocusState) {
        setLicenseCharacterSheetVisibility(false)
        onInputFocusEvent(p1)
    }


}
