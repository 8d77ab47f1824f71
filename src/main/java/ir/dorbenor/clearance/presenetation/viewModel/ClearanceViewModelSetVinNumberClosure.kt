/*
 * Suspend function object that sets the VIN in the view model's UI state. It emits a copy of the
 * current state with only that field replaced.
 */
package ir.dorbenor.clearance.presenetation.viewModel

import kotlinx.coroutines.CoroutineScope

class ClearanceViewModelSetVinNumberClosure(
    private val viewModel: ClearanceViewModel,
    private val currentVinNumber: String,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // All other fields are copied from the value read at this moment.
        viewModel.uiState.emit(
            viewModel.uiState.value.copy(
                currentVinNumber = currentVinNumber
            )
        )
    }
}
