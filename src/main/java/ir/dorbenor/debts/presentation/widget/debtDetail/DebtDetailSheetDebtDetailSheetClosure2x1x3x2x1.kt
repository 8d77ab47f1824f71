/*
 * Suspend wrapper that just calls onButtonPressed, so a plain callback can be used where a suspend
 * lambda is required.
 */
package ir.dorbenor.debts.presentation.widget.debtDetail

class DebtDetailSheetDebtDetailSheetClosure2x1x3x2x1(
    private val onButtonPressed: () -> Unit,
) : suspend () -> Unit {

    override suspend fun invoke() {
        onButtonPressed()
    }
}
