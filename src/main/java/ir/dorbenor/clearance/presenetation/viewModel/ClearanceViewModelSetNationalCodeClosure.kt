/*
 * Suspend function object that sets the national code in the view model's UI state. It emits a
 * copy of the current state with only that field replaced.
 */
package ir.dorbenor.clearance.presenetation.viewModel

import kotlinx.coroutines.CoroutineScope

class ClearanceViewModelSetNationalCodeClosure(
    private val viewModel: ClearanceViewModel,
    private val currentNationalCode: String,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Every other field comes from uiState.value as read here, so it is carried over
        // unchanged.
        viewModel.uiState.emit(
            viewModel.uiState.value.copy(
                currentNationalCode = currentNationalCode
            )
        )
    }
}
