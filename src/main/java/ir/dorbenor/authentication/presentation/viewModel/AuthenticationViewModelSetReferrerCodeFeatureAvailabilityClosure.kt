/*
 * Emits a copy of the current UI state with isReferrerCodeFeatureAvailable set to the given flag.
 */
package ir.dorbenor.authentication.presentation.viewModel

import kotlinx.coroutines.CoroutineScope

// Sets referrer feature availability in the UI state
class AuthenticationViewModelSetReferrerCodeFeatureAvailabilityClosure(
    private val viewModel: AuthenticationViewModel,
    private val value: Boolean,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val uiState = viewModel.uiState
        // For example, with value false the state keeps its entered codes but marks the referrer
        // feature unavailable.
        uiState.emit(uiState.value.copy(isReferrerCodeFeatureAvailable = value))
    }
}
