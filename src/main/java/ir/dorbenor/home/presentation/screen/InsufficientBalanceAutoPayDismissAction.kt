package ir.dorbenor.home.presentation.screen

import ir.dorbenor.home.presentation.viewmodel.HomeViewModel

class InsufficientBalanceAutoPayDismissAction(
  private val homeViewModel: HomeViewModel
) : () -> Unit {
  override operator fun invoke() {
    homeViewModel.toggleInsufficientWalletBalanceForAutoPayDialogVisibility()
  }
}
