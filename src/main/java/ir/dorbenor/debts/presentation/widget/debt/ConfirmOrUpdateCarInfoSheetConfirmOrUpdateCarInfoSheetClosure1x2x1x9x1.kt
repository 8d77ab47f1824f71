/*
 * Copies every typed value into the national code state unchanged.
 */
package ir.dorbenor.debts.presentation.widget.debt

import androidx.compose.runtime.MutableState

class ConfirmOrUpdateCarInfoSheetConfirmOrUpdateCarInfoSheetClosure1x2x1x9x1(
    private val nationalCode: MutableState<String>
) : (String) -> Unit {
    override fun invoke(value: String) {
         nationalCode.value = value
     }
}
