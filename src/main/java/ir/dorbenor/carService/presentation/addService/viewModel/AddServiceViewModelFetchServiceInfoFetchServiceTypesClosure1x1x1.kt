/*
 * Fetches service types from the repository and turns the result into either a timed alert or a
 * new view model state. It reads the view model's current uiState and emits a copy of it. A result
 * that is neither Error nor Success leaves the state unchanged.
 */
package ir.dorbenor.carService.presentation.addService.viewModel

import ir.dorbenor.app.presentation.AlertModel
import ir.dorbenor.core.domain.DataResult
import ir.dorbenor.core.domain.UiState
import kotlinx.coroutines.CoroutineScope

// Loads the service types; shows an alert on failure, otherwise stores the names and an unselected list of them.
internal class AddServiceViewModelFetchServiceInfoFetchServiceTypesClosure1x1x1(
    private val viewModel: AddServiceViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val result = viewModel.carServiceRepository.fetchServiceTypes()
        if (result is DataResult.Error) {
            viewModel.alertUseCase.alertHandler.showAlertWithDuration(
                AlertModel(result.errorBody.errorMessage.toString()),
                3500L
            )
        } else if (result is DataResult.Success) {
            val value = viewModel.uiState.value
            val data = result.value.data
            val newState = value.copy(
                serviceTypes = UiState.Success(data),
                selectedServiceTypes = UiState.Success(data.map { name -> name to false })
            )
            viewModel.uiState.emit(newState)
        }
    }
}
