/*
 * Turns the three-argument checkbox callback into a no-argument action that sends the item's type,
 * id and inverted checked flag.
 */
package ir.dorbenor.debts.presentation.widget.debtDetail

import ir.dorbenor.debts.presentation.model.DebtDetailItemModel

class DebtDetailItemDebtDetailItemClosure1x1x1x1(
    val onCheckBoxPressed: (debtType: String, debtId: String, isChecked: Boolean) -> Unit,
    val debtType: String,
    val info: DebtDetailItemModel
) : Function0<Unit> {
    override fun invoke() {
        onCheckBoxPressed.invoke(debtType, info.id, !info.isChecked)
    }
}
