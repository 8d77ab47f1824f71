/*
 * Suspend function object that flips whether the car-choice bottom sheet is shown. It emits a copy
 * of the current UI state.
 */
package ir.dorbenor.clearance.presenetation.viewModel

import kotlinx.coroutines.CoroutineScope

class ClearanceViewModelToggleCarBottomSheetClosure(
    private val viewModel: ClearanceViewModel,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // The flag is negated, so false becomes true and true becomes false; the other fields are
        // kept.
        viewModel.uiState.emit(
            viewModel.uiState.value.copy(
                isShownChoseCarsBottomSheet = !viewModel.uiState.value.isShownChoseCarsBottomSheet
            )
        )
    }
}
