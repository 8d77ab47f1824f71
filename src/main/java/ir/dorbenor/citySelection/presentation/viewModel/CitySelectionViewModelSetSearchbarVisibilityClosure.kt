/*
 * Shows or hides the search bar by emitting a copy of the view model's current UI state with only
 * isSearchBarVisible changed.
 */
package ir.dorbenor.citySelection.presentation.viewModel

import kotlinx.coroutines.CoroutineScope

class CitySelectionViewModelSetSearchbarVisibilityClosure(
    private val viewModel: CitySelectionViewModel,
    private val visibility: Boolean,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel._uiState.emit(viewModel._uiState.value.copy(isSearchBarVisible = visibility))
    }
}
