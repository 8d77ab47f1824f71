/*
 * Empties the VIN state when its field gains focus and a masked VIN exists; with a null or empty
 * mask the current text stays.
 */
package ir.dorbenor.debts.presentation.widget.debt

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusState

class ConfirmOrUpdateCarInfoSheetConfirmOrUpdateCarInfoSheetClosure1x2x1x3x1(private val maskedVin: String?, private val vin: MutableState<String>) : (FocusState) -> Unit {
    override fun invoke(focusState: FocusState) {
         if (focusState.isFocused && !maskedVin.isNullOrEmpty()) {
             vin.value = ""
         }
     }
}
