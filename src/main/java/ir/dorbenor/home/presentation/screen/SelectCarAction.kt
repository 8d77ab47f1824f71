/*
 * Stores the picked car as the current car. The store is skipped when its id already matches the
 * id of carsInfo.first.
 */
package ir.dorbenor.home.presentation.screen

import ir.dorbenor.core.domain.entity.car.Car
import ir.dorbenor.home.presentation.viewmodel.HomeViewModel

class SelectCarAction(private val homeViewModel: HomeViewModel) : (Car) -> Unit {
  override operator fun invoke(car: Car) {
    // This throws if car.id is null, so only cars with an id may be passed.
    val carId = car.id!!
    if (homeViewModel.uiState.value.carsInfo.first?.id != carId) {
      homeViewModel.storeCurrentCarId(id = carId)
    }
  }
}
