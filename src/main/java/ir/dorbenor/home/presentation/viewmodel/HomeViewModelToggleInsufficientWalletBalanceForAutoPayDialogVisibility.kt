/*
 * Shows or hides the insufficient wallet balance dialog for auto-pay by flipping its flag in the
 * home UI state.
 */
package ir.dorbenor.home.presentation.viewmodel

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

internal fun HomeViewModel.toggleInsufficientWalletBalanceForAutoPayDialogVisibility() = viewModelScope.launch {
    // Emits a copy with only this flag negated, leaving other fields unchanged.
    uiState.emit(uiState.value.copy(isInsufficientWalletBalanceForAutoPayDialogVisible = !uiState.value.isInsufficientWalletBalanceForAutoPayDialogVisible))
}
