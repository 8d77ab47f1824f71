/*
 * Maps the latest feature-availability result onto the home UI state, replacing only its
 * featureAvailability field.
 */
package ir.dorbenor.home.presentation.viewmodel

import ir.dorbenor.core.domain.ApiErrorBody
import ir.dorbenor.core.domain.DataResult
import ir.dorbenor.core.domain.UiState
import ir.dorbenor.core.domain.entity.FeatureAvailability

class FeatureAvailabilityUiUpdater(
    private val viewModel: HomeViewModel,
) {
    suspend fun update(result: DataResult<FeatureAvailability>?) {
        // Emits a copy of the current state, so every other field keeps its present value.
        viewModel.uiState.emit(
            viewModel.uiState.value.copy(
                featureAvailability =
                    when (result) {
                        is DataResult.Success -> UiState.Success(result.value)
                        is DataResult.Error -> UiState.Error(result.errorBody as ApiErrorBody)
                        // Null, the observer's starting value, maps to empty.
                        null -> UiState.Empty
                    },
            ),
        )
    }
}
