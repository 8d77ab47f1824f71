/*
 * Replaces searchText in the shared state with the given value and keeps every other field.
 * onSearchTextChanged runs this inside viewModelScope.
 */
package ir.dorbenor.citySelection.presentation.viewModel

import kotlinx.coroutines.CoroutineScope

class CitySelectionViewModelOnSearchTextChangedClosure(
    private val model: CitySelectionViewModel,
    private val value: String,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        model._uiState.emit(model._uiState.value.copy(searchText = value))
    }
}
