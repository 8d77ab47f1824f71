/*
 * Emits a ready-built DebtsUiState to the model's _uiState, replacing the whole state instead of
 * merging fields.
 */
package ir.dorbenor.debts.presentation.viewModel

import ir.dorbenor.debts.presentation.model.DebtsUiState

class DebtsViewModelOnConfirmOrUpdateCarInfoSheetButtonPressedClosure2(
    private val model: DebtsViewModel,
    private val newUiState: DebtsUiState,
) : suspend () -> Unit {

    override suspend fun invoke() {
        model._uiState.emit(newUiState)
    }
}
