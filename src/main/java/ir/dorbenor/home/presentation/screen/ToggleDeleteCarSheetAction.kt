/*
 * Toggles the delete-car sheet for the given car by passing that car to the view model, and serves
 * as a (Car) -> Unit callback.
 */
package ir.dorbenor.home.presentation.screen

import ir.dorbenor.core.domain.entity.car.Car
import ir.dorbenor.home.presentation.viewmodel.HomeViewModel

class ToggleDeleteCarSheetAction(private val homeViewModel: HomeViewModel) :
  (Car) -> Unit {
  override operator fun invoke(it: Car) {
    homeViewModel.toggleDeleteCarSheetVisibility(car = it)
  }
}
