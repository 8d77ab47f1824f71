/*
 * Flips the delete-service sheet flag in the current uiState and emits the copy, leaving every
 * other field as it was.
 */
package ir.dorbenor.carService.presentation.addService.viewModel

import kotlinx.coroutines.CoroutineScope

internal class AddServiceViewModelToggleDeleteServiceSheetVisibilityClosure(
    private val viewModel: AddServiceViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // The flag is read from the current state, so a true flag becomes false and a false flag
        // becomes true.
        val newState = viewModel.uiState.value.copy(
            isDeleteServiceSheetVisible = !viewModel.uiState.value.isDeleteServiceSheetVisible
        )
        viewModel.uiState.emit(newState)
    }
}
