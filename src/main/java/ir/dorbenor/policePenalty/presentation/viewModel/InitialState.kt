/*
 * Holds loading and error flags; loading starts true, error false.
 */
package ir.dorbenor.policePenalty.presentation.viewModel

data class InitialState(
    val loading: Boolean = true,
    val hasError: Boolean = false
)
