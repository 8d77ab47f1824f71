/*
 * Empties the national code state when its field gains focus and a masked national code exists.
 */
package ir.dorbenor.debts.presentation.widget.debt

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusState

class ConfirmOrUpdateCarInfoSheetConfirmOrUpdateCarInfoSheetClosure1x2x1x8x1(
    private val maskedNationalCode: String?,
    private val nationalCode: MutableState<String>
) : (FocusState) -> Unit {
    override fun invoke(focusState: FocusState) {
         // Since "" differs from any non-empty mask, focusing alone makes an edited-data check
         // that holds the same mask return true.
         if (focusState.isFocused && !maskedNationalCode.isNullOrEmpty()) {
             nationalCode.value = ""
         }
     }
}
