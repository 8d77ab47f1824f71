/*
 * A launchable suspend block that ignores its scope and only re-fetches the view model's user
 * profile.
 */
package ir.dorbenor.payment.presentation.viewModel

import kotlinx.coroutines.CoroutineScope

class PaymentTypeViewModelRefreshProfileClosure(
    private val viewModel: PaymentTypeViewModel,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.fetchUserProfile()
    }
}
