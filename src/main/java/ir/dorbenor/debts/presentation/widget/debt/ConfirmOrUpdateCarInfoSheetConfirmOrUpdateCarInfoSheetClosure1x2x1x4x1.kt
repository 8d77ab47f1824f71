/*
 * Writes each text change straight into the VIN state, with no trimming or validation.
 */
package ir.dorbenor.debts.presentation.widget.debt

import androidx.compose.runtime.MutableState

class ConfirmOrUpdateCarInfoSheetConfirmOrUpdateCarInfoSheetClosure1x2x1x4x1(private val vin: MutableState<String>) : (String) -> Unit {
    override fun invoke(value: String) {
        vin.value = value
    }
}
