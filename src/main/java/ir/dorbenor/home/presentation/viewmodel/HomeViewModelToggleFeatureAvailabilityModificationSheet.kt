package ir.dorbenor.home.presentation.viewmodel

internal suspend fun HomeViewModel.toggleFeatureAvailabilityModificationSheet() {
    uiState.emit(
        uiState.value.copy(isFeatureAvailabilityModificationSheetVisible = !uiState.value.isFeatureAvailabilityModificationSheetVisible)
    )
}
