/*
 * Sits between an upstream state flow and its collector, rewriting each state's filteredCities on
 * the way through and forwarding every state, whether it was filtered or not.
 */
package ir.dorbenor.citySelection.presentation.viewModel

import ir.dorbenor.citySelection.domain.entity.CityListModel
import ir.dorbenor.core.domain.ApiErrorBody
import ir.dorbenor.core.domain.UiState
import kotlinx.coroutines.flow.FlowCollector

// Narrows the loaded cities to those whose name contains the search text before passing the state on.
class CitySelectionStateFilter (
    private val downstream: FlowCollector<CitySelectionUiState>,
) : FlowCollector<CitySelectionUiState> {
    override suspend fun emit(value: CitySelectionUiState) {
        var state = value
        // A null or blank search text, or cities not yet in Success, leaves filteredCities exactly
        // as it arrived.
        state.searchText?.let { text ->
            if (text.isNotBlank()) {
                if (state.cities is UiState.Success) {
                    state = state.copy(
                        filteredCities = (state.cities as UiState.Success<List<CityListModel>>).value.filter {
                            // The match is case-sensitive and untrimmed, so "ab" keeps a name
                            // containing "ab" but not one containing only "AB".
                            it.name.contains(text)
                        }
                    )
                }
            }
        }
        downstream.emit(state)
    }
}
