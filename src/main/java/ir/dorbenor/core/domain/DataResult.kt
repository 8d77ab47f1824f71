package ir.dorbenor.core.domain

/**
 * An Error is typed Nothing, so it fits any DataResult<T> and passes through map unchanged.
 */
sealed class DataResult<out R> {
    class Success<out T>(val value: T) : DataResult<T>()

    class Error(
        val errorBody: ApiErrorBody,
        ) : DataResult<Nothing>()

    /** The value of a success through [transform]; an error stays as it is. */
    inline fun <T> map(transform: (R) -> T): DataResult<T> = when (this) {
        is Success -> Success(transform(value))
        is Error -> this
    }
}
