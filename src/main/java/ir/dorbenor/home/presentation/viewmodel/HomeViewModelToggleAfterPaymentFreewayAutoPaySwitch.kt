package ir.dorbenor.home.presentation.viewmodel

internal suspend fun HomeViewModel.toggleAfterPaymentFreewayAutoPaySwitch(
    newUiState: HomeUiState,
) {
    uiState.emit(newUiState)
}
