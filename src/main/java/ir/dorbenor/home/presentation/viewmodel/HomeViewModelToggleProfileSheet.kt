package ir.dorbenor.home.presentation.viewmodel

internal suspend fun HomeViewModel.toggleProfileSheet() {
    uiState.emit(uiState.value.copy(isProfileSheetVisible = !uiState.value.isProfileSheetVisible))
}
