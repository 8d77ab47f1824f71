/*
 * Closes the foreground-message dialog by setting its shared visibility flag to false.
 */
package ir.dorbenor.app.presentation

import androidx.compose.runtime.MutableState

class DismissFcmDialogAction(
    val showFcmForegroundMessageDialog: MutableState<Boolean>,
) : Function0<Unit> {
    override fun invoke() {
        showFcmForegroundMessageDialog.value = false
    }
}
