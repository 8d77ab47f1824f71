/*
 * Turns a possibly null DataResult into a UiState: Success keeps its value, Error carries the
 * error body cast to E, and null becomes Empty.
 */
package ir.dorbenor.core.domain

import javax.inject.Inject

class DataResultMapper @Inject constructor() {

    @Suppress("UNCHECKED_CAST")
    fun <E, T> mapDataResultToUiState(result: DataResult<T>?): UiState<T, E> = when (result) {
        is DataResult.Success -> UiState.Success(result.value)
        is DataResult.Error -> UiState.Error(result.errorBody as E)
        null -> UiState.Empty
    }

    fun <T> DataResult<T>?.mapToUiState(): UiState<T, ApiErrorBody> = mapDataResultToUiState(this)

    /**
     * This is needed because the extension and the member function would otherwise share one JVM
     * signature.
     */
    @JvmName("mapDataResultToUiStateExtension")
    fun <T> DataResult<T>?.mapDataResultToUiState(): UiState<T, ApiErrorBody> = mapDataResultToUiState(this)
}
