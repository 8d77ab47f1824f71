/*
 * Focus-event handler that runs on every focus change, gain or loss: it scrolls to the end, hides
 * the license character sheet, then forwards the FocusState to onInputFocusEvent.
 */
package ir.dorbenor.home.presentation.widget.sheet

import androidx.compose.ui.focus.FocusState
import kotlinx.coroutines.Job

class AddUpdateCarSheetAddUpdateCarSheetClosure2x1x1x5x4x1(
    private val onScrollToEnd: () -> Job,
    private val setLicenseCharacterSheetVisibility: (Boolean) -> Unit,
    private val onInputFocusEvent: (FocusState) -> Unit
) : (FocusState) -> Unit {
    override fun invoke(it: FocusState) {
        onScrollToEnd()
        setLicenseCharacterSheetVisibility.invoke(false)
        onInputFocusEvent(it)
    }
}
