/*
 * Keeps the model's direct-debit activation link in step with local storage. It observes the
 * stored auto-login link and its created time through the cached-link repository.
 */
package ir.dorbenor.payment.presentation.viewModel

import ir.dorbenor.core.data.repository.CachedLinkRepositoryImpl

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

/**
 * Observes direct-debit activation links from cached-link storage.
 */
class PaymentTypeViewModelOnObserveDirectDebitAutoLinkClosure(
    private val model: PaymentTypeViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val cachedLinkRepository = model.cachedLinkRepository as CachedLinkRepositoryImpl
        val localStorage = cachedLinkRepository.localStorage
        // collectLatest suspends for as long as the flow emits. Each emitted link, including null,
        // overwrites _directDebitActivateLink, so the field holds only the most recent value.
        cachedLinkRepository.observeLinkAndLinkExpiredTime(
            localStorage.autoLoginActivateDirectDebitPaymentLink,
            localStorage.autoLoginActivateDirectDebitPaymentLinkCreatedTime,
        ).collectLatest { link: String? ->
            model._directDebitActivateLink = link
        }
    }
}
