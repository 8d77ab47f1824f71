/*
 * Adapts a two-argument checkbox callback into a one-argument function, so each call forwards the
 * new checkbox status with this debt state's type supplied as the first argument.
 */
package ir.dorbenor.debts.presentation.widget.debt

import ir.dorbenor.debts.presentation.model.DebtState
import ir.dorbenor.debts.presentation.model.IndeterminateCheckboxStatus

class DebtItemDebtItemClosure1x1x2x1x1(
    private val onCheckBoxPressed: (String, IndeterminateCheckboxStatus) -> Unit,
    private val state: DebtState
) : (IndeterminateCheckboxStatus) -> Unit {
    override fun invoke(checkboxStatus: IndeterminateCheckboxStatus) {
        onCheckBoxPressed(state.type, checkboxStatus)
    }
}
