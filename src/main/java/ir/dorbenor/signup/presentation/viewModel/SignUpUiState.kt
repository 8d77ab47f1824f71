/*
 * Sign-up screen state, which defaults to an empty phone number, not loading and no destination.
 */
package ir.dorbenor.signup.presentation.viewModel

data class SignUpUiState(
    val phoneNumber: String = "",
    val isLoading: Boolean = false,
    val navigationDestination: String? = null,
)
