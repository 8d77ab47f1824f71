/*
 * Builds a suspend callback that first toggles the Tehran auto-pay hint dialog and then toggles
 * wallet visibility.
 */
package ir.dorbenor.home.presentation.screen

import ir.dorbenor.home.presentation.viewmodel.HomeViewModel

fun tehranHintAndWalletVisibilityAction(homeViewModel: HomeViewModel): suspend () -> Unit {
  return {
    homeViewModel.toggleTehranAutoPayHintDialogVisibility()
    homeViewModel.toggleWalletVisibility()
  }
}
