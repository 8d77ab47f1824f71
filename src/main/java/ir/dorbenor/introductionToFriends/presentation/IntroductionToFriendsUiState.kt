// Stand-in: the state class of IntroductionToFriendsViewModel (missing from the first commit); the sheet reads `data`.
package ir.dorbenor.introductionToFriends.presentation

import ir.dorbenor.core.domain.ApiErrorBody
import ir.dorbenor.core.domain.UiState
import ir.dorbenor.introductionToFriends.domain.entity.IntroductionToFriendsModel

data class IntroductionToFriendsUiState(
    val data: UiState<IntroductionToFriendsModel, ApiErrorBody> = UiState.Empty,
)
