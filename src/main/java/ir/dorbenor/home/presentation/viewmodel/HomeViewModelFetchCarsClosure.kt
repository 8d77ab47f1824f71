/*
 * Suspend block that marks the cars part of the home UI state as loading and then asks the car
 * repository to fetch cars.
 */
package ir.dorbenor.home.presentation.viewmodel

import ir.dorbenor.core.domain.UiState
import kotlinx.coroutines.CoroutineScope

internal class HomeViewModelFetchCarsClosure(private val viewModel: HomeViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        // The copy keeps the first element of carsInfo, so only its second element becomes
        // Loading.
        viewModel.uiState.emit(
            viewModel.uiState.value.copy(
                carsInfo = viewModel.uiState.value.carsInfo.copy(
                    second = UiState.Loading,
                ),
            ),
        )
        viewModel.carRepository.fetchCars()
    }
}
