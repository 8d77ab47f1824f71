package ir.dorbenor.home.presentation.viewmodel

import kotlinx.coroutines.CoroutineScope

/**
 * Stores whether the notification-permission prompt has been shown.
 */
class HomeViewModelSetPostNotificationPermissionHasShownClosure(
    private val viewModel: HomeViewModel,
    private val hasShown: Boolean,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // The stored flag outlives this view model; the state copy below covers only this
        // instance.
        viewModel.profileRepository.setPostNotificationHasShown(hasShown)
        // Home reads it from its state: a Home composed again with this view model asks no more
        viewModel.uiState.emit(viewModel.uiState.value.copy(isPostNotificationPermissionShown = hasShown))
    }
}
