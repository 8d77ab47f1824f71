/*
 * Sets the national code in the view model's current profile state, as a block launched in a
 * coroutine.
 */
package ir.dorbenor.profile.presentation.viewModel

import ir.dorbenor.core.domain.UiState
import kotlinx.coroutines.CoroutineScope

class ProfileViewModelSetNationalCodeClosure(
    private val viewModel: ProfileViewModel,
    private val nationalCode: String,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val profileFlow = viewModel.profileFlow
        // Copy keeps the other fields; if the profile holds no value, Success(null) is emitted.
        profileFlow.emit(profileFlow.value.copy(profile = UiState.Success(viewModel.profileFlow.value.profile.value?.copy(nationalCode = nationalCode))))
    }
}
