/*
 * Emits a ready-made HomeUiState, built by the caller, into the view model's uiState when run as a
 * suspend block.
 */
package ir.dorbenor.home.presentation.viewmodel

import kotlinx.coroutines.CoroutineScope

class HomeViewModelResetCarExpandedItemsClosure(
    private val viewModel: HomeViewModel,
    private val newUiState: HomeUiState,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.uiState.emit(newUiState)
    }
}
