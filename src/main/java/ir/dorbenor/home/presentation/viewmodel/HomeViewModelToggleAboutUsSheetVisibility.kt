package ir.dorbenor.home.presentation.viewmodel

internal suspend fun HomeViewModel.toggleAboutUsSheetVisibility() {
    uiState.emit(uiState.value.copy(isAboutUsSheetVisible = !uiState.value.isAboutUsSheetVisible))
}
