/*
 * Starts a profile fetch on the IO dispatcher as a child of the given scope, cancelling any
 * still-active earlier fetch first so that one profile job is tracked at a time.
 */
package ir.dorbenor.home.presentation.viewmodel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class HomeViewModelFetchProfileDataClosure(private val viewModel: HomeViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        if (viewModel.fetchProfileJob?.isActive == true) viewModel.fetchProfileJob?.cancel()
        // The job is stored on the view model so the next call can cancel it, and invoke returns
        // without waiting for the fetch.
        viewModel.fetchProfileJob =
            scope.launch(viewModel.ioDispatcher) {
                viewModel.profileRepository.fetchProfile()
            }
    }
}
