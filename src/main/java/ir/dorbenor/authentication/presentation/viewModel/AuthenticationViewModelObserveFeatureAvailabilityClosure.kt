/*
 * Turns the repository's feature-availability flow into a StateFlow shared in viewModelScope,
 * drops nulls, and hands each value to a handler built for the view model; collectLatest cancels a
 * running handler when a newer value arrives.
 */
package ir.dorbenor.authentication.presentation.viewModel

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.stateIn

// Observes feature availability and hands every non-null value to the latest collector
class AuthenticationViewModelObserveFeatureAvailabilityClosure(
    private val viewModel: AuthenticationViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // WhileSubscribed(5000) keeps the upstream active for five seconds after the last
        // collector leaves, and the null initial value is filtered out before the handler runs.
        viewModel.appRepository.featureAvailabilityFlow.stateIn(
            scope = viewModel.viewModelScope,
            started = SharingStarted.WhileSubscribed(5000),
            initialValue = null
        )
            .filterNotNull()
            .collectLatest(AuthenticationViewModelObserveFeatureAvailabilityClosure1x1(viewModel))
    }
}
