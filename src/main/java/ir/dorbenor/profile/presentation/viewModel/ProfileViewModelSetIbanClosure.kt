/*
 * setIban launches this to put a new IBAN into the view model's profile state; the IBAN is not
 * checked here, only later in updateProfile.
 */
package ir.dorbenor.profile.presentation.viewModel

import ir.dorbenor.core.domain.UiState
import kotlinx.coroutines.CoroutineScope

class ProfileViewModelSetIbanClosure(
    private val viewModel: ProfileViewModel,
    private val iban:String
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope){
        // A null current profile gives UiState.Success(null) rather than a new profile.
        viewModel.profileFlow.emit(
            viewModel.profileFlow.value.copy(
                profile = UiState.Success(
                    viewModel.profileFlow.value.profile.value?.copy(
                        iban = iban
                    )
                )
            )
        )
    }
}
