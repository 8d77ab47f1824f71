package ir.dorbenor.home.presentation.viewmodel

internal suspend fun HomeViewModel.toggleInsufficientWalletBalanceForAutoPayDialogVisibility() {
    uiState.emit(uiState.value.copy(isInsufficientWalletBalanceForAutoPayDialogVisible = !uiState.value.isInsufficientWalletBalanceForAutoPayDialogVisible))
}
