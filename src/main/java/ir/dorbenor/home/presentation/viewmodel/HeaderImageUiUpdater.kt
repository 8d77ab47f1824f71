/*
 * Maps a header image URL result onto the home UI state's headerImageUrlAndTheme field, keeping
 * the other fields.
 */
package ir.dorbenor.home.presentation.viewmodel

import ir.dorbenor.core.domain.ApiErrorBody
import ir.dorbenor.core.domain.DataResult
import ir.dorbenor.core.domain.UiState

class HeaderImageUiUpdater(
    private val viewModel: HomeViewModel,
) {
    /**
     * A successful result with a null URL shows as empty rather than success, e.g. Success(null)
     * gives UiState.Empty.
     */
    suspend fun update(result: DataResult<String?>) {
        viewModel.uiState.emit(
            viewModel.uiState.value.copy(
                headerImageUrlAndTheme =
                    when (result) {
                        is DataResult.Success -> result.value?.let { UiState.Success(it) } ?: UiState.Empty
                        is DataResult.Error -> UiState.Error(result.errorBody as ApiErrorBody)
                    },
            ),
        )
    }
}
