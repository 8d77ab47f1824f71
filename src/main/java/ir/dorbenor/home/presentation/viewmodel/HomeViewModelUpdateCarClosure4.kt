package ir.dorbenor.home.presentation.viewmodel

import ir.dorbenor.core.domain.ApiErrorBody

// Lets a plain error callback be used where a suspending one is expected.
class HomeViewModelUpdateCarClosure4(
    private val errorHandler: Any,
) : suspend (ApiErrorBody) -> Unit {

    override suspend fun invoke(body: ApiErrorBody) {
        // Unchecked cast: a handler that is not a one-argument function throws ClassCastException
        // here.
        @Suppress("UNCHECKED_CAST")
        (errorHandler as (ApiErrorBody) -> Any?).invoke(body)
    }
}
