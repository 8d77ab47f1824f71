/*
 * Emits a new UI state in which referrerCode holds the value the user entered.
 */
package ir.dorbenor.authentication.presentation.viewModel

import kotlinx.coroutines.CoroutineScope

/** Update referrer code in the UI state */
class AuthenticationViewModelOnReferrerCodeValueChangedClosure(
    private val viewModel: AuthenticationViewModel,
    private val value: String,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val uiState = viewModel.uiState
        // Copying the current value keeps every other field, so only referrerCode differs in the
        // emitted state.
        uiState.emit(uiState.value.copy(referrerCode = value))
    }
}
