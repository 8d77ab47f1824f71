/*
 * Decides, after a payment deep link, whether to show the rate-store dialog. It casts the rate-app
 * repository to its implementation to build a first-payment flow on the repository's IO
 * dispatcher. It then collects that flow, and the shared AtomicReference flag lets only the first
 * emission call setRateStoreDialogVisibility.
 */
package ir.dorbenor.home.presentation.viewmodel

import ir.dorbenor.home.data.repository.RateAppRepositoryImpl
import ir.dorbenor.home.data.repository.RateAppRepositoryImplCheckIfFirstPaymentSuccessPassedClosure2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.withContext
import java.util.concurrent.atomic.AtomicReference

internal class HomeViewModelHandlePaymentDeepLinkClosure(
    private val viewModel: HomeViewModel,
    private val showDialogJustOnce: AtomicReference<Boolean?>,
    private val paymentResult: String,
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        // The cast throws ClassCastException if rateAppRepository is any other implementation.
        val repository = viewModel.rateAppRepository as RateAppRepositoryImpl
        val firstPaymentPassed: Flow<Boolean> = withContext(
            repository.ioDispatcher,
            RateAppRepositoryImplCheckIfFirstPaymentSuccessPassedClosure2(repository),
        )
        firstPaymentPassed.collectLatest { alreadyShown ->
            // Only the first emission decides whether the rate dialog is shown
            if (showDialogJustOnce.get() != true) {
                showDialogJustOnce.set(true)
                // For example, "success" with alreadyShown false gives true, while alreadyShown
                // true or any other result gives false.
                val shouldShow = alreadyShown.not() && paymentResult == "success"
                viewModel.setRateStoreDialogVisibility(shouldShow)
            }
        }
    }
}
