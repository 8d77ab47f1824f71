/*
 * Keyboard-action handler that moves focus to whichever field is attached to
 * totalFuelInputRequester when the action fires; the requester must already be attached through a
 * focusRequester modifier.
 */
package ir.dorbenor.fuelTracker.presentation.addFuel.sheet

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.ui.focus.FocusRequester

internal class AddFuelSheetAddFuelSheetClosure2x1x1x5x2(
        private val totalFuelInputRequester: FocusRequester,
    ) : ((KeyboardActionScope) -> Unit) {
        override fun invoke(
            scope: KeyboardActionScope,
        ) {
            totalFuelInputRequester.requestFocus()
        }
    }
