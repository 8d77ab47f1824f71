/*
 * Holds authentication screen state; defaults mean not loading, empty codes, no destination and
 * referrer feature off.
 */
package ir.dorbenor.authentication.presentation.viewModel

data class AuthenticationUiState(
    val isLoading: Boolean = false,
    val otpCode: String = "",
    val referrerCode: String = "",
    val navigationDestination: String? = null,
    val isReferrerCodeFeatureAvailable: Boolean = false
)
