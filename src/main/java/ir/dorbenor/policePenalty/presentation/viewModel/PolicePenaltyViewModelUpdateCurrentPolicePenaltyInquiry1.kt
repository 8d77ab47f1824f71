/*
 * Emits the supplied UI state into the view model's uiState when invoked, suspending until done.
 */
package ir.dorbenor.policePenalty.presentation.viewModel

class PolicePenaltyViewModelUpdateCurrentPolicePenaltyInquiry1(private val model: PolicePenaltyViewModel,private val newUiState: PolicePenaltyUiState) {
    suspend operator fun invoke() {
        model.uiState.emit(newUiState)
    }
}
