/*
 * Emits an AddServiceUiState that the caller has already built, so every field change is made
 * before this runs, and the current state is never read.
 */
package ir.dorbenor.carService.presentation.addService.viewModel

import kotlinx.coroutines.CoroutineScope

internal class AddServiceViewModelSetMillageClosure(
    private val viewModel: AddServiceViewModel,
    private val newState: AddServiceUiState
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.uiState.emit(newState)
    }
}
