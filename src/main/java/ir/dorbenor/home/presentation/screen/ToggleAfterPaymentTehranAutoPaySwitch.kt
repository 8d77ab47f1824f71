/*
 * Flips the Tehran auto-pay switch by sending the view model a copy of the current UI state with
 * that switch status negated.
 */
package ir.dorbenor.home.presentation.screen

import ir.dorbenor.home.presentation.viewmodel.HomeViewModel
import ir.dorbenor.home.presentation.viewmodel.toggleAfterPaymentTehranAutoPaySwitch

class ToggleAfterPaymentTehranAutoPaySwitch(private val homeViewModel: HomeViewModel) :
  (Boolean) -> Unit {
  override operator fun invoke(value: Boolean) {
    val autoPayActionState =
      homeViewModel.uiState.value.tehranAutoPaySwitchStatus
    // The copy reads uiState again, so all other fields keep their values at call time. Only
    // tehranAutoPaySwitchStatus changes; for example, false becomes true.
    homeViewModel.toggleAfterPaymentTehranAutoPaySwitch(
      newUiState =
      homeViewModel.uiState.value.copy(
        tehranAutoPaySwitchStatus = autoPayActionState.not()
      ),
    )
  }
}
