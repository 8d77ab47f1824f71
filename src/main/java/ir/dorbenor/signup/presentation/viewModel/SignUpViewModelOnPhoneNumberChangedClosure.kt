package ir.dorbenor.signup.presentation.viewModel

import kotlinx.coroutines.CoroutineScope

/** Stores the entered phone number in the UI state. */
class SignUpViewModelOnPhoneNumberChangedClosure(
    private val viewModel: SignUpViewModel,
    private val value: String
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // copy keeps the loading flag and destination; only the phone number is replaced.
        viewModel.uiState.emit(value = viewModel.uiState.value.copy(phoneNumber = value))
    }
}
