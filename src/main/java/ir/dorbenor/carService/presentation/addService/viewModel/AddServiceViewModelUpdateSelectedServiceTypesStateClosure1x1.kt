/*
 * Replaces only selectedServiceTypes in the current uiState with the given pairs of name and
 * selected flag, wrapped in UiState.Success.
 */
package ir.dorbenor.carService.presentation.addService.viewModel

import ir.dorbenor.core.domain.UiState
import kotlinx.coroutines.CoroutineScope

internal class AddServiceViewModelUpdateSelectedServiceTypesStateClosure1x1(
    private val viewModel: AddServiceViewModel,
    private val serviceTypes: List<Pair<String, Boolean>>?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // A null list throws at the !! operator before anything is emitted, so the previous
        // selection stays in place.
        val newState = viewModel.uiState.value.copy(selectedServiceTypes = UiState.Success(serviceTypes!!))
        viewModel.uiState.emit(newState)
    }
}
