/*
 * Sets the VIN helper sheet visibility state to false, the counterpart of the info icon's tap that
 * sets it to true.
 */
package ir.dorbenor.debts.presentation.widget.debt

import androidx.compose.runtime.MutableState

class ConfirmOrUpdateCarInfoSheetConfirmOrUpdateCarInfoSheetClosure1x2x3x1(private val isVinHelperSheetVisible: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        isVinHelperSheetVisible.value = false
    }
}
