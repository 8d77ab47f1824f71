/*
 * Holds the screen's only state, the service fetch status, which starts Empty and is drawn as
 * loading.
 */
package ir.dorbenor.carService.presentation.carServiceDetail.viewModel

import ir.dorbenor.carService.data.model.CarServiceModel
import ir.dorbenor.core.domain.ApiErrorBody
import ir.dorbenor.core.domain.UiState

data class ServiceDetailUiState(
    val service: UiState<CarServiceModel, ApiErrorBody> = UiState.Empty
)
