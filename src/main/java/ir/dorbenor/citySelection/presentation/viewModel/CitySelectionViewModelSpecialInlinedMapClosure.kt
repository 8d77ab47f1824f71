/*
 * A flow that, each time it is collected, collects upstream through a CitySelectionStateFilter, so
 * every state reaches the collector with filteredCities refreshed.
 */
package ir.dorbenor.citySelection.presentation.viewModel

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class CitySelectionViewModelSpecialInlinedMapClosure (
    private val upstream: Flow<CitySelectionUiState>
) : Flow<CitySelectionUiState> {
    override suspend fun collect(collector: FlowCollector<CitySelectionUiState>) {
        upstream.collect(CitySelectionStateFilter(collector))
    }
}
