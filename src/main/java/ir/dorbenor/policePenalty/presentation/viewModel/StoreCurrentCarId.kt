package ir.dorbenor.policePenalty.presentation.viewModel

private suspend fun PolicePenaltyViewModel.storeCurrentCarId(carId: Int) {
    carRepository.storeCurrentCarId(carId)
}
