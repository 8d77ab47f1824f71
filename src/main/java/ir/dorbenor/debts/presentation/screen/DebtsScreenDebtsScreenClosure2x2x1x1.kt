/*
 * Zero-argument callback that asks the view model to fetch debts, passing true.
 */
package ir.dorbenor.debts.presentation.screen

import ir.dorbenor.debts.presentation.viewModel.DebtsViewModel

class DebtsScreenDebtsScreenClosure2x2x1x1(
    private val debtsViewModel: DebtsViewModel
) : () -> Unit {
    override fun invoke() {
        debtsViewModel.fetchDebts(true)
    }

}
