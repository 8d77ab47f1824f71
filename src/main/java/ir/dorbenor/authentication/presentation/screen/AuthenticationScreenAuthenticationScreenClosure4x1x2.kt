/*
 * Builds a suspending submit action that hides the software keyboard when one is present, then
 * asks the view model to log in with phoneNumber.
 */
package ir.dorbenor.authentication.presentation.screen

import androidx.compose.ui.platform.SoftwareKeyboardController
import ir.dorbenor.authentication.presentation.viewModel.AuthenticationViewModel

internal fun AuthenticationScreenAuthenticationScreenClosure4x1x2(
	keyboard : SoftwareKeyboardController?,
	viewModel : AuthenticationViewModel,
	phoneNumber : String,
) : suspend () -> Unit = {
	keyboard?.hide()
	viewModel.onLoginButtonClicked(phoneNumber = phoneNumber)
}
