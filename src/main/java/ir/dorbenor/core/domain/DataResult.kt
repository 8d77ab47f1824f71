package ir.dorbenor.core.domain

sealed class DataResult<out R> {
    class Success<out T>(val value: T) : DataResult<T>()

    class Error(
        val errorBody: ApiErrorBody,
        ) : DataResult<Nothing>()

}
