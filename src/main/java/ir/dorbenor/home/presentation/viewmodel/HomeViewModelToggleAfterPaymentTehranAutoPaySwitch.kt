/*
 * Publishes a UI state built by the caller when the Tehran auto-pay switch is toggled.
 */
package ir.dorbenor.home.presentation.viewmodel

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

internal fun HomeViewModel.toggleAfterPaymentTehranAutoPaySwitch(
    newUiState: HomeUiState,
) = viewModelScope.launch {
    // Replaces the whole state, so the caller must already have set the switch in it.
    uiState.emit(newUiState)
}
