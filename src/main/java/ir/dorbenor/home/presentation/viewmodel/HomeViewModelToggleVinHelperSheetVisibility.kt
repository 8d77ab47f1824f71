package ir.dorbenor.home.presentation.viewmodel

internal suspend fun HomeViewModel.toggleVinHelperSheetVisibility() {
    uiState.emit(uiState.value.copy(isVinHelperImageSheetVisible = !uiState.value.isVinHelperImageSheetVisible))
}
