/*
 * Holds the car service screen's state as one immutable value: the service list's load status plus
 * the current car info.
 */
package ir.dorbenor.carService.presentation.carServiceList.viewModel

import ir.dorbenor.carService.data.model.CarServiceListResponse
import ir.dorbenor.core.domain.ApiErrorBody
import ir.dorbenor.core.domain.DataResult
import ir.dorbenor.core.domain.UiState
import ir.dorbenor.core.domain.entity.car.Car

/**
 * Defaults let a new state exist before data arrives, with an empty list and a null car pair.
 */
data class CarServiceUiState(
    val carServiceList: UiState<CarServiceListResponse, ApiErrorBody> = UiState.Empty,
    val carInfo: Pair<Car?, DataResult<List<Car>>?> = Pair(null, null)
)
