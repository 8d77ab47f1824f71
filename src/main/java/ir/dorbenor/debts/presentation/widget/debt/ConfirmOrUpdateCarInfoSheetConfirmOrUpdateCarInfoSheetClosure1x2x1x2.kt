/*
 * Links focus order so that moving forward from the owning input lands on the national code field.
 */
package ir.dorbenor.debts.presentation.widget.debt

import androidx.compose.ui.focus.FocusOrder
import androidx.compose.ui.focus.FocusRequester

class ConfirmOrUpdateCarInfoSheetConfirmOrUpdateCarInfoSheetClosure1x2x1x2(private val nationalCodeInputRequester: FocusRequester) : (FocusOrder) -> Unit {
    override fun invoke(focusOrder: FocusOrder) {
        focusOrder.next = nationalCodeInputRequester
    }
}
