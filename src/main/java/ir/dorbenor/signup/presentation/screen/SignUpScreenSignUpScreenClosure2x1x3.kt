/*
 * Suspend callback that passes each call on to the view model's sign-up button handler.
 */
package ir.dorbenor.signup.presentation.screen

import ir.dorbenor.signup.presentation.viewModel.SignUpViewModel

class SignUpScreenSignUpScreenClosure2x1x3(private val signUpViewModel: SignUpViewModel) :
    suspend () -> Unit {
    override suspend fun invoke() {
        signUpViewModel.onSignUpButtonClicked()
    }
}
