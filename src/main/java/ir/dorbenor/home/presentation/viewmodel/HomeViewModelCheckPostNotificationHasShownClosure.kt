/*
 * Suspending block that reads from the profile repository whether the post-notification permission
 * prompt was shown and stores that flag in the UI state.
 */
package ir.dorbenor.home.presentation.viewmodel

import kotlinx.coroutines.CoroutineScope

class HomeViewModelCheckPostNotificationHasShownClosure(
    private val model: HomeViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val isShown = model.profileRepository.isPostNotificationPermissionShown()
        model.uiState.emit(
            model.uiState.value.copy(
                isPostNotificationPermissionShown = isShown
            )
        )
    }
}
