package ir.dorbenor.walkThrough.presentation.viewModel

import ir.dorbenor.core.domain.DataResult
import kotlinx.coroutines.CoroutineScope

internal class WalkThroughViewModelFetchUserAuthenticationStatusClosure(
    private val viewModel: WalkThroughViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // The user counts as authenticated when a stored token is present
        val token = when (val result = viewModel.authRepository.getUserToken()) {
            is DataResult.Success -> {
                result.value?.first()
            }
            else -> null
        }
        // Any result other than Success leaves token null, so the user is marked unauthenticated;
        // copy keeps every other state field unchanged.
        viewModel.uiState.emit(viewModel.uiState.value.copy(isUserAuthenticated = token != null))
    }
}
