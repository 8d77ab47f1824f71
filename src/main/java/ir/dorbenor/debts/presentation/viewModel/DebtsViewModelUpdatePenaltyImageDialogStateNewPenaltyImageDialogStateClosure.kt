/*
 * Callback that shows or hides the penalty image dialog: it copies the current UI state with only
 * isVisible changed, then emits that copy from viewModelScope.
 */
package ir.dorbenor.debts.presentation.viewModel

import ir.dorbenor.debts.presentation.model.DebtsUiState

import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.launch

class DebtsViewModelUpdatePenaltyImageDialogStateNewPenaltyImageDialogStateClosure(
    private val  model: DebtsViewModel
) : (Boolean) -> Unit {
    override fun invoke(dialog: Boolean) {
        // The copy is built from the state at call time, so a state emitted before the launched
        // emit runs gets overwritten.
        val newUiState: DebtsUiState = model
            ._uiState
            .value
            .copy(
                penaltyImageDialogState = model
                    ._uiState
                    .value
                    .penaltyImageDialogState
                    .copy(
                        isVisible = dialog
                    )
            )

        model
            .viewModelScope
            .launch {
                model
                    ._uiState
                    .emit(newUiState)
            }
    }
}
