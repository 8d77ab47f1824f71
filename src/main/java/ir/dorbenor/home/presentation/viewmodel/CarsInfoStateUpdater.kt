/*
 * Builds the cars part of the UI state from a pair: the car is stored as it is, and the result
 * becomes a Success, Error or Empty state.
 */
package ir.dorbenor.home.presentation.viewmodel

import ir.dorbenor.core.domain.ApiErrorBody
import ir.dorbenor.core.domain.DataResult
import ir.dorbenor.core.domain.UiState
import ir.dorbenor.core.domain.entity.car.Car

class CarsInfoStateUpdater(private val viewModel: HomeViewModel) 
{
	suspend operator fun invoke(pair: Pair<Car?, DataResult<List<Car>>?>) 
	{
		val second = pair.second
		val state: UiState<List<Car>, ApiErrorBody> = when (second) {
			is DataResult.Success -> UiState.Success(second.value)
			is DataResult.Error -> UiState.Error(second.errorBody as ApiErrorBody)
			// When called from CarsInfoObserver, the result is never null, because the filter
			// drops such pairs.
			null -> UiState.Empty
		}
		viewModel.uiState.emit(
			viewModel.uiState.value.copy(
				carsInfo = viewModel.uiState.value.carsInfo.copy(
					first = pair.first, second = state
				)
			)
		)
	}
}
