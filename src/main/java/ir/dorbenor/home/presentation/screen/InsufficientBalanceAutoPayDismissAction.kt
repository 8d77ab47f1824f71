/*
 * Wraps the view model's insufficient-balance auto-pay dialog toggle as a plain () -> Unit, so one
 * object can serve as a dismiss callback.
 */
package ir.dorbenor.home.presentation.screen

import ir.dorbenor.home.presentation.viewmodel.HomeViewModel
import ir.dorbenor.home.presentation.viewmodel.toggleInsufficientWalletBalanceForAutoPayDialogVisibility

class InsufficientBalanceAutoPayDismissAction(
  private val homeViewModel: HomeViewModel
) : () -> Unit {
  override operator fun invoke() {
    homeViewModel.toggleInsufficientWalletBalanceForAutoPayDialogVisibility()
  }
}
