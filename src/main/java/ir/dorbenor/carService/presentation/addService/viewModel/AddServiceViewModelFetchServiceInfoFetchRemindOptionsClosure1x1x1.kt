/*
 * Fetches remind options on their own and writes the outcome into the view model's UI state. An
 * error result becomes UiState.Error holding its error body, and a success becomes
 * UiState.Success. Every other field is kept, because the current state value is copied before it
 * is emitted.
 */
package ir.dorbenor.carService.presentation.addService.viewModel

import ir.dorbenor.core.domain.DataResult
import ir.dorbenor.core.domain.UiState
import kotlinx.coroutines.CoroutineScope

class AddServiceViewModelFetchServiceInfoFetchRemindOptionsClosure1x1x1(
    private val viewModel: AddServiceViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        when (val remindOptionsResult = viewModel.carServiceRepository.fetchRemindOptions()) {
            is DataResult.Error -> {
                viewModel.uiState.emit(
                    viewModel.uiState.value.copy(
                        remindOptions = UiState.Error(
                            remindOptionsResult.errorBody
                        )
                    )
                )
            }

            is DataResult.Success -> {
                // The pair's first slot is set to null and the second holds the fetched options,
                // the same shape the combined data fetch uses.
                viewModel.uiState.emit(
                    viewModel.uiState.value.copy(
                        remindOptions = UiState.Success(
                            Pair(
                                null,
                                remindOptionsResult.value.data
                            )
                        )
                    )
                )
            }

        }
    }
}
