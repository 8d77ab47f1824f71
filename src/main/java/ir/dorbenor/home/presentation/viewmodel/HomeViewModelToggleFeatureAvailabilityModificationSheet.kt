/*
 * Shows or hides the feature availability modification sheet by flipping its flag in the home UI
 * state.
 */
package ir.dorbenor.home.presentation.viewmodel

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

internal fun HomeViewModel.toggleFeatureAvailabilityModificationSheet() = viewModelScope.launch {
    // Copies the current state and changes only this one flag.
    uiState.emit(
        uiState.value.copy(isFeatureAvailabilityModificationSheetVisible = !uiState.value.isFeatureAvailabilityModificationSheetVisible)
    )
}
