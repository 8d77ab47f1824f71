package ir.dorbenor.home.presentation.screen

import ir.dorbenor.home.presentation.viewmodel.HomeViewModel

class ToggleAfterPaymentFreewayAutoPaySwitch(private val homeViewModel: HomeViewModel) :
  (Boolean) -> Unit {
  override operator fun invoke(value: Boolean) {
    val autoPayActionState =
      homeViewModel.uiState.value.freewayAutoPaySwitchStatus
    homeViewModel.toggleAfterPaymentFreewayAutoPaySwitch(
      uiState =
      homeViewModel.uiState.value.copy(
        freewayAutoPaySwitchStatus = autoPayActionState.not()
      ),
    )
  }
}
