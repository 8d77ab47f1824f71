/*
 * Passes the push-permission result to the view model's WebEngage repository as a suspend block.
 */
package ir.dorbenor.home.presentation.viewmodel

import kotlinx.coroutines.CoroutineScope

class HomeViewModelSetDevicePushStateToWebEngageClosure(
    private val viewModel: HomeViewModel,
    private val isGranted: Boolean,
) : suspend (CoroutineScope) -> Unit {

    /**
     * The scope argument goes unused here.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.webEngageRepository.setDevicePushOptIn(isGranted)
    }
}
