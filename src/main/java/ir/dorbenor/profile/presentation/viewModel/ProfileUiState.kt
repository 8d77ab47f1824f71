/*
 * Pairs a profile result, which starts as UiState.Empty, with a loading flag that defaults to
 * false.
 */
package ir.dorbenor.profile.presentation.viewModel

import ir.dorbenor.core.domain.ApiErrorBody
import ir.dorbenor.core.domain.UiState
import ir.dorbenor.core.domain.entity.Profile

data class ProfileUiState(
    val profile: UiState<Profile?, ApiErrorBody> = UiState.Empty,
    val isLoading: Boolean = false
)
