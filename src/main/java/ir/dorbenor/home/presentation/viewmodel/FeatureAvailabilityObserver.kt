/*
 * Feeds each feature-availability value, starting from null, through the handler and then the UI
 * updater; observe suspends for as long as collection lasts.
 */
package ir.dorbenor.home.presentation.viewmodel

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn

class FeatureAvailabilityObserver(
    private val viewModel: HomeViewModel,
) {
    suspend fun observe() {
        // WhileSubscribed keeps the upstream alive five seconds after the last collector leaves,
        // and collectLatest cancels an update a newer value makes stale.
        viewModel.appRepository.featureAvailabilityFlow
            .stateIn(
                scope = viewModel.viewModelScope,
                started = SharingStarted.WhileSubscribed(5_000),
                initialValue = null,
            ).onEach(FeatureAvailabilityHandler(viewModel)::handle)
            .collectLatest(FeatureAvailabilityUiUpdater(viewModel)::update)
    }
}
