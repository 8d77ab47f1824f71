/*
 * Suspending block that publishes a DebtsUiState built before the block runs as the view model's
 * new UI state; its scope argument is unused.
 */
package ir.dorbenor.debts.presentation.viewModel

import ir.dorbenor.debts.presentation.model.DebtsUiState

import kotlinx.coroutines.CoroutineScope

class DebtsViewModelOnDebtDetailItemCheckBoxPressedClosure(
    private val model: DebtsViewModel,
    private val newState: DebtsUiState
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        model._uiState.emit(newState)
    }
}
