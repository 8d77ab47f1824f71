/*
 * Forwards the car id to the repository without changing the UI state.
 */
package ir.dorbenor.policePenalty.presentation.viewModel

internal suspend fun PolicePenaltyViewModel.storeCurrentCarId(carId: Int) {
    carRepository.storeCurrentCarId(carId)
}
