/*
 * Runs when the brand field is pressed: clears focus, hides the keyboard if a controller exists,
 * waits, then opens the vehicle sheet.
 */
package ir.dorbenor.home.presentation.widget.sheet

import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.SoftwareKeyboardController

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class AddUpdateCarSheetAddUpdateCarSheetOnCarBrandPressedClosure1x1(
    private val focusManager: FocusManager,
    private val keyboard: SoftwareKeyboardController?,
    private val setVehicleSheetVisibility: (Boolean) -> Unit,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        focusManager.clearFocus(force = false)
        keyboard?.hide()
        // Waits 200 ms after hiding the keyboard before the sheet is shown.
        delay(200)
        setVehicleSheetVisibility(true)
    }
}
