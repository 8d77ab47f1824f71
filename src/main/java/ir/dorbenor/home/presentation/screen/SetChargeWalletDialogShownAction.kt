/*
 * Hides the charge-wallet dialog and marks it as shown, in that order. It takes the same two steps
 * as chargeWalletNavigationAction but opens no web view.
 */
package ir.dorbenor.home.presentation.screen

import ir.dorbenor.home.presentation.viewmodel.HomeViewModel

class SetChargeWalletDialogShownAction(private val homeViewModel: HomeViewModel) : () -> Unit {
  override operator fun invoke() {
    homeViewModel.setChargeWalletDialogVisibility(false)
    homeViewModel.setIsShownChargeWalletDialog(true)
  }
}
