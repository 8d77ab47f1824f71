package ir.dorbenor.home.presentation.viewmodel

internal suspend fun HomeViewModel.toggleContactUsSheetVisibility() {
    uiState.emit(uiState.value.copy(isContactUsSheetVisible = !uiState.value.isContactUsSheetVisible))
}
