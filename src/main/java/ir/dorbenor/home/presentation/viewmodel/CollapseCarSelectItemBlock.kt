package ir.dorbenor.home.presentation.viewmodel

/**
 * Emits the new UI state after collapsing the car select item.
 */
class CollapseCarSelectItemBlock(
    private val viewModel: HomeViewModel,
    private val newUiState: HomeUiState,
) {
    suspend operator fun invoke() {
        // The prebuilt state replaces the current one; no fields are merged.
        viewModel.uiState.emit(newUiState)
    }
}
