/*
 * Observes two cached direct-debit links one after the other through the view model's link
 * repository. Each link's value key and created-time key come from the repository's local storage
 * and go to observeLinkAndLinkExpiredTime, which feeds its own collector.
 */
package ir.dorbenor.home.presentation.viewmodel

import ir.dorbenor.core.data.repository.CachedLinkRepositoryImpl
import kotlinx.coroutines.flow.collectLatest

/**
 * Collects the cached auto-login direct-debit links, first the activate link,
 * then the edit link.
 *
 * Body of [HomeViewModel.onObserveDirectDebitAutoLoginLink].
 */
class ObserveDirectDebitAutoLoginLinkBlock(
    private val viewModel: HomeViewModel,
) {
    suspend operator fun invoke() {
        // Precondition: the repository must be CachedLinkRepositoryImpl, since localStorage is
        // reached only through that type; any other implementation throws ClassCastException.
        val activateRepository = viewModel.cachedLinkRepository as CachedLinkRepositoryImpl
        // collectLatest suspends until this flow completes, so the edit link is observed only
        // after the activate flow ends.
        activateRepository.observeLinkAndLinkExpiredTime(
            activateRepository.localStorage.autoLoginActivateDirectDebitLink,
            activateRepository.localStorage.autoLoginActivateDirectDebitLinkCreatedTime,
        ).collectLatest(ActivateDirectDebitLinkCollector(viewModel))

        val editRepository = viewModel.cachedLinkRepository as CachedLinkRepositoryImpl
        editRepository.observeLinkAndLinkExpiredTime(
            editRepository.localStorage.autoLoginEditDirectDebitLink,
            editRepository.localStorage.autoLoginEditDirectDebitLinkCreatedTime,
        ).collectLatest(EditDirectDebitLinkCollector(viewModel))
    }
}
