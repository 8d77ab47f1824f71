/*
 * Opens the add/update car sheet for the given car by passing that car to the view model along
 * with the visibility flag.
 */
package ir.dorbenor.home.presentation.screen

import ir.dorbenor.core.domain.entity.car.Car
import ir.dorbenor.home.presentation.viewmodel.HomeViewModel

class ShowAddUpdateCarSheetForCarAction(private val homeViewModel: HomeViewModel) :
  (Car) -> Unit {
  override operator fun invoke(it: Car) {
    homeViewModel.setAddUpdateCarSheetVisibilityTo(true, it)
  }
}
