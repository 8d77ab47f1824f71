package ir.dorbenor.home.presentation.viewmodel

/**
 * Emits the new UI state after expanding the car select item.
 */
class ExpandCarSelectItemBlock(
    private val viewModel: HomeViewModel,
    private val newUiState: HomeUiState,
) {
    /**
     * The whole state is replaced, so changes emitted after newUiState was built are overwritten.
     */
    suspend operator fun invoke() {
        viewModel.uiState.emit(newUiState)
    }
}

suspend fun onExpandCarSelectItemJob(viewModel: HomeViewModel, newUiState: HomeUiState) =
    ExpandCarSelectItemBlock(viewModel, newUiState)()
