/*
 * Screen state is Loading, Empty, Success holding a value, or Error holding an error; the property
 * a state does not override reads null.
 */
package ir.dorbenor.core.domain

sealed class UiState<out T, out Y> {

    open val value: T? = null
    open val error: Y? = null

    object Loading : UiState<Nothing, Nothing>()
    object Empty : UiState<Nothing, Nothing>()

    class Success<T>(override val value: T) : UiState<T, Nothing>()

    class Error<Y>(override val error: Y) : UiState<Nothing, Y>()
}
