package ir.dorbenor.home.presentation.viewmodel

import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filterNotNull

/**
 * Observes drawer items from the repository and updates UI state.
 *
 * This handles:
 * - Collecting drawer items flow
 * - Updating [HomeUiState] with the loaded drawer items
 */
class ObserveDrawerItemsBlock(
    private val viewModel: HomeViewModel,
) {
    suspend operator fun invoke() {
        // Null emissions are dropped first, and this call stays suspended for as long as the flow
        // is active.
        viewModel.homeRepository.drawerItemsFlow.filterNotNull().collectLatest(DrawerItemsResultCollector(viewModel))
    }
}
