/*
 * Refreshes the home drawer items by optionally emitting a Loading drawer state, then running the
 * repository fetch on the view model's IO dispatcher so the call leaves the caller's dispatcher.
 */
package ir.dorbenor.home.presentation.viewmodel

import ir.dorbenor.core.domain.UiState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

internal class HomeViewModelFetchDrawerItemsClosure(
    private val showLoading: Boolean,
    private val viewModel: HomeViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        // With showLoading false the existing drawer items stay in the state unchanged while the
        // fetch runs.
        if (showLoading) {
            viewModel.uiState.emit(
                viewModel.uiState.value.copy(
                    drawerItems = UiState.Loading,
                ),
            )
        }
        withContext(viewModel.ioDispatcher) {
            viewModel.homeRepository.fetchDrawerItems()
        }
    }
}
