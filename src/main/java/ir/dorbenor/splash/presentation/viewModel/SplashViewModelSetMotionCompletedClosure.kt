package ir.dorbenor.splash.presentation.viewModel

import kotlinx.coroutines.CoroutineScope

// Marks the splash motion as completed in the UI state.
class SplashViewModelSetMotionCompletedClosure(
    private val viewModel: SplashViewModel,
) : suspend (CoroutineScope) -> Unit {

    /**
     * Copies the state current at invoke time and changes only isMotionCompleted.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.uiState.emit(
            viewModel.uiState.value.copy(
                isMotionCompleted = true
            )
        )
    }
}
