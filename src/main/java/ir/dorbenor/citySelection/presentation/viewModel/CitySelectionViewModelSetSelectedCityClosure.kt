/*
 * Records the city the user picked by emitting a copy of the view model's current UI state in
 * which only selectedCity is replaced.
 */
package ir.dorbenor.citySelection.presentation.viewModel

import ir.dorbenor.citySelection.domain.entity.CityListModel
import kotlinx.coroutines.CoroutineScope

class CitySelectionViewModelSetSelectedCityClosure(
    private val viewModel: CitySelectionViewModel,
    private val city: CityListModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel._uiState.emit(viewModel._uiState.value.copy(selectedCity = city))
    }
}
