/*
 * Wraps the given callback as a suspend function that just calls it when invoked.
 */
package ir.dorbenor.debts.presentation.widget.debt

class DebtItemDebtItemClosure1x1x2x4x1x1x1x1(
    private val onConfirmOrUpdateCarInfoPressedCallBack: () -> Unit
) : suspend () -> Unit {

    override suspend fun invoke() {
        onConfirmOrUpdateCarInfoPressedCallBack()
    }
}
