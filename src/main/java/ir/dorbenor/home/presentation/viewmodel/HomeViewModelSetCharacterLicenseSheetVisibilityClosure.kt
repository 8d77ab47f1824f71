/*
 * Sets isLicenseCharacterSheetVisible in the view model's uiState to value by copying the current
 * state, so other fields stay unchanged.
 */
package ir.dorbenor.home.presentation.viewmodel

import kotlinx.coroutines.CoroutineScope

class HomeViewModelSetCharacterLicenseSheetVisibilityClosure(
    private val viewModel: HomeViewModel,
    private val value: Boolean,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val uiState = viewModel.uiState
        uiState.emit(uiState.value.copy(isLicenseCharacterSheetVisible = value))
    }
}
