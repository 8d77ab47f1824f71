/*
 * Opens the add/update car sheet without a car argument, unlike ShowAddUpdateCarSheetForCarAction,
 * which passes one.
 */
package ir.dorbenor.home.presentation.screen

import ir.dorbenor.home.presentation.viewmodel.HomeViewModel

class ShowAddCarSheetAction(private val homeViewModel: HomeViewModel) : () -> Unit {
  override operator fun invoke() {
    homeViewModel.setAddUpdateCarSheetVisibilityTo(true)
  }
}
