/*
 * Keyboard-action handler that clears the current focus when the action fires, without reading the
 * action scope.
 */
package ir.dorbenor.fuelTracker.presentation.addFuel.sheet

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.ui.focus.FocusManager

internal class AddFuelSheetAddFuelSheetClosure2x1x1x5x1(
        private val focusManager: FocusManager,
    ) : ((KeyboardActionScope) -> Unit) {
        override fun invoke(
            scope: KeyboardActionScope,
        ) {
            focusManager.clearFocus()
        }

    }
