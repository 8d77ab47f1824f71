/*
 * Holds home screen state: the current car paired with the car list result, the header image URL
 * state, and car sheet visibility.
 */
package ir.dorbenor.carService.presentation.homeScreen

import ir.dorbenor.core.domain.ApiErrorBody
import ir.dorbenor.core.domain.DataResult
import ir.dorbenor.core.domain.UiState
import ir.dorbenor.core.domain.entity.car.Car

data class CarHomeServiceUiState(
    val carsInfo: Pair<Car?, DataResult<List<Car>>?> = null to null,
    val headerImageUrlAndTheme: UiState<String, ApiErrorBody> = UiState.Empty,
    val isCarSelectionSheetVisible: Boolean = false
)
