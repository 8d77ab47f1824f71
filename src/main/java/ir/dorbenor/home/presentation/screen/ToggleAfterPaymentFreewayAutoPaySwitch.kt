/*
 * Flips the freeway auto-pay switch by sending the view model a copy of the current UI state with
 * that switch status negated.
 */
package ir.dorbenor.home.presentation.screen

import ir.dorbenor.home.presentation.viewmodel.HomeViewModel
import ir.dorbenor.home.presentation.viewmodel.toggleAfterPaymentFreewayAutoPaySwitch

class ToggleAfterPaymentFreewayAutoPaySwitch(private val homeViewModel: HomeViewModel) :
  (Boolean) -> Unit {
  override operator fun invoke(value: Boolean) {
    val autoPayActionState =
      homeViewModel.uiState.value.freewayAutoPaySwitchStatus
    // The copy reads uiState again, so all other fields keep their values at call time. Only
    // freewayAutoPaySwitchStatus changes; for example, true becomes false.
    homeViewModel.toggleAfterPaymentFreewayAutoPaySwitch(
      newUiState =
      homeViewModel.uiState.value.copy(
        freewayAutoPaySwitchStatus = autoPayActionState.not()
      ),
    )
  }
}
