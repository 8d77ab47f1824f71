/*
 * Flips the VIN helper sheet's visibility through the isVinHelperImageSheetVisible flag in the
 * home UI state.
 */
package ir.dorbenor.home.presentation.viewmodel

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

internal fun HomeViewModel.toggleVinHelperSheetVisibility() = viewModelScope.launch {
    // Emits a copy with only this flag negated, leaving other fields unchanged.
    uiState.emit(uiState.value.copy(isVinHelperImageSheetVisible = !uiState.value.isVinHelperImageSheetVisible))
}
