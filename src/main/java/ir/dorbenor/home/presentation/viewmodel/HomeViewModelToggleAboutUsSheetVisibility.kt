/*
 * Flips the About Us sheet's visibility flag in the home UI state.
 */
package ir.dorbenor.home.presentation.viewmodel

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

internal fun HomeViewModel.toggleAboutUsSheetVisibility() = viewModelScope.launch {
    // Emits a copy with only this flag negated, so false becomes true and true becomes false.
    uiState.emit(uiState.value.copy(isAboutUsSheetVisible = !uiState.value.isAboutUsSheetVisible))
}
