/*
 * Holds the walkthrough's authentication flag, null until the view model fetches it.
 */
package ir.dorbenor.walkThrough.presentation.viewModel

data class WalkThroughUiState(
    val isUserAuthenticated: Boolean? = null
)
