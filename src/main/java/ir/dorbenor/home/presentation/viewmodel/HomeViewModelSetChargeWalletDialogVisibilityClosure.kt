/*
 * Publishes a caller-built HomeUiState to the view model's uiState, first waiting one second when
 * value is true.
 */
package ir.dorbenor.home.presentation.viewmodel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class HomeViewModelSetChargeWalletDialogVisibilityClosure(
    private val value: Boolean,
    private val viewModel: HomeViewModel,
    private val newState: HomeUiState,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // With value false the state is emitted at once, with no delay.
        if (value) delay(1000)
        viewModel.uiState.emit(newState)
    }
}
