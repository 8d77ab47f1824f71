/*
 * Passes each header image URL result to the UI updater, cancelling any unfinished update that a
 * newer result supersedes.
 */
package ir.dorbenor.home.presentation.viewmodel

import kotlinx.coroutines.flow.collectLatest

class HeaderImageObserver(
    private val viewModel: HomeViewModel,
) {
    suspend fun observe() {
        viewModel.carRepository.headerImageUrlFlow
            .collectLatest(HeaderImageUiUpdater(viewModel)::update)
    }
}
