/*
 * Dismiss callback that calls the penalty image dialog state's onDismissDialog with false on every
 * invocation.
 */
package ir.dorbenor.debts.presentation.widget.debtDetail

import ir.dorbenor.debts.presentation.model.PenaltyImageDialogState

class DebtDetailSheetDebtDetailSheetClosure2x1x2x1(
    private val penaltyImageDialogState: PenaltyImageDialogState,
) : () -> Unit {

    override fun invoke() {
        penaltyImageDialogState.onDismissDialog(false)
    }
}
