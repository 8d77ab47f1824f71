package ir.dorbenor.fuelTracker.presentation.addFuel.sheet

import androidx.compose.ui.focus.FocusManager

// Click action that clears the current focus
class AddFuelSheetAddFuelSheetInvokeLambda2InlinedNoRippleClickableClosure2x1x1x4x1x1x1x1(
    private val focusManager: FocusManager
) : () -> Unit {

    /**
     * Removes focus from whichever input holds it, ending text entry.
     */
    override fun invoke() {
        focusManager.clearFocus()
    }
}
