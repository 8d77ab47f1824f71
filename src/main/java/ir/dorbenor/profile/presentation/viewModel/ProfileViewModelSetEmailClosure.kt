/*
 * Sets the email of the profile held in a ProfileViewModel's state when setEmail launches this as
 * its coroutine block.
 */
package ir.dorbenor.profile.presentation.viewModel

import ir.dorbenor.core.domain.UiState
import kotlinx.coroutines.CoroutineScope

class ProfileViewModelSetEmailClosure(
    private val viewModel: ProfileViewModel,
    private val email : String
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope){
        // If no profile is loaded, the safe call yields null and the state becomes
        // UiState.Success(null).
        viewModel.profileFlow.emit(
            viewModel.profileFlow.value.copy(
                profile = UiState.Success(
                    viewModel.profileFlow.value.profile.value?.copy(
                        email = email
                    )
                )
            )
        )
    }
}
