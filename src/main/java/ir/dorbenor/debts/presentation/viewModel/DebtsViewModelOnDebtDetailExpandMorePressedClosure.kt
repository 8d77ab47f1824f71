/*
 * Emits a prebuilt DebtsUiState into the model's _uiState as a whole replacement; the scope it
 * receives is not used.
 */
package ir.dorbenor.debts.presentation.viewModel

import ir.dorbenor.debts.presentation.model.DebtsUiState
import kotlinx.coroutines.CoroutineScope

class DebtsViewModelOnDebtDetailExpandMorePressedClosure(
    private val model: DebtsViewModel,
    private val newUiState: DebtsUiState,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        model._uiState.emit(newUiState)
    }
}
