/*
 * Exposes the view model's turn-on auto-pay dialog toggle as a plain () -> Unit callback.
 */
package ir.dorbenor.home.presentation.screen

import ir.dorbenor.home.presentation.viewmodel.HomeViewModel

class ToggleTurnOnAutoPayDialogAction(private val homeViewModel: HomeViewModel) :
  () -> Unit {
  override operator fun invoke() {
    homeViewModel.toggleTurnOnAutoPayDialog()
  }
}
