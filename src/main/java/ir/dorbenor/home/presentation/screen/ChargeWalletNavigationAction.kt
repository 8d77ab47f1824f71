/*
 * Builds a suspend callback that hides the charge-wallet dialog, marks it as shown, and then opens
 * a web view with a fixed address and title.
 */
package ir.dorbenor.home.presentation.screen

import ir.dorbenor.home.presentation.viewmodel.HomeViewModel

fun chargeWalletNavigationAction(
  homeViewModel: HomeViewModel,
  onNavigateToWebView: (String, String) -> Unit
): suspend () -> Unit {
  return {
    homeViewModel.setChargeWalletDialogVisibility(false)
    homeViewModel.setIsShownChargeWalletDialog(true)
    onNavigateToWebView("https://wallet-service.example/user/topup", "شارژ کیف پول")
  }
}
