/*
 * Loads service types and remind options in parallel as two async jobs in the view model's scope,
 * then waits for both. Each job reads uiState.value and emits a copy that changes only its own
 * fields. A service-type failure shows an alert and leaves the state alone, while a remind-option
 * failure is stored as an error state.
 */
package ir.dorbenor.carService.presentation.addService.viewModel

import androidx.lifecycle.viewModelScope
import ir.dorbenor.app.presentation.AlertModel
import ir.dorbenor.core.domain.DataResult
import ir.dorbenor.core.domain.UiState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

class AddServiceViewModelFetchDataClosure(
    private val viewModel: AddServiceViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val fetchServiceTypes = viewModel.viewModelScope.async {
            when (val serviceTypesResult = viewModel.carServiceRepository.fetchServiceTypes()) {
                is DataResult.Error -> {
                    // The alert shows the error message for 3500 milliseconds, and serviceTypes
                    // keeps whatever state it already had.
                    viewModel.alertUseCase.alertHandler.showAlertWithDuration(
                        AlertModel("${serviceTypesResult.errorBody.errorMessage}"), 3500L
                    )
                }

                is DataResult.Success -> {
                    // selectedServiceTypes pairs every fetched type with false, so types [A, B]
                    // become [(A, false), (B, false)].
                    viewModel.uiState.emit(
                        viewModel.uiState.value.copy(
                            serviceTypes = UiState.Success(
                                serviceTypesResult.value.data
                            ),
                            selectedServiceTypes = UiState.Success(
                                serviceTypesResult.value.data.map { Pair(it, false) }
                            )
                        )
                    )
                }
            }
        }

        val fetchRemindOptions = viewModel.viewModelScope.async {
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
                    // The pair's first slot starts as null, and the second holds the fetched
                    // options.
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

        // Awaiting both keeps the caller suspended until both fetches finish, while the two jobs
        // still run at the same time.
        fetchServiceTypes.await()
        fetchRemindOptions.await()
    }
}
