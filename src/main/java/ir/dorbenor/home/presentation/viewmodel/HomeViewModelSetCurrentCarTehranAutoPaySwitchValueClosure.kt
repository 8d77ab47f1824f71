/*
 * Marks the view model's uiState as waiting on the Tehran switch by emitting a copy with
 * isWaitingTehranSwitchStatus true.
 */
package ir.dorbenor.home.presentation.viewmodel

import kotlinx.coroutines.CoroutineScope

class HomeViewModelSetCurrentCarTehranAutoPaySwitchValueClosure(
    private val viewModel: HomeViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val uiState = viewModel.uiState
        uiState.emit(uiState.value.copy(isWaitingTehranSwitchStatus = true))
    }
}
