/*
 * Suspend block that only asks the app repository to fetch feature availability and ignores the
 * scope it receives.
 */
package ir.dorbenor.home.presentation.viewmodel

import kotlinx.coroutines.CoroutineScope

internal class HomeViewModelFetchFeatureAvailabilityClosure(private val viewModel: HomeViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        viewModel.appRepository.fetchFeatureAvailability()
    }
}
