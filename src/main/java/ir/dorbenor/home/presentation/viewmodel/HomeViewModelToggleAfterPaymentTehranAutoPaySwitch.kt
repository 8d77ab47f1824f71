package ir.dorbenor.home.presentation.viewmodel

internal suspend fun HomeViewModel.toggleAfterPaymentTehranAutoPaySwitch(
    newUiState: HomeUiState,
) {
    uiState.emit(newUiState)
}
