/*
 * Suspending block that fetches bottom navigation items from the home repository and, on success,
 * wraps them in UiState.Success in the UI state.
 */
package ir.dorbenor.home.presentation.viewmodel

import ir.dorbenor.core.domain.DataResult
import ir.dorbenor.core.domain.UiState
import kotlinx.coroutines.CoroutineScope

class HomeViewModelFetchBottomNavItemsClosure(
    private val model: HomeViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (val result = model.homeRepository.fetchBottomNavItems()) {
            is DataResult.Success -> {
                // The copy keeps every other field of the current state and replaces only
                // bottomNavItems.
                model.uiState.emit(
                    model.uiState.value.copy(
                        bottomNavItems = UiState.Success(result.value)
                    )
                )
            }
            // errors leave the state unchanged
            is DataResult.Error -> Unit
        }
    }
}
