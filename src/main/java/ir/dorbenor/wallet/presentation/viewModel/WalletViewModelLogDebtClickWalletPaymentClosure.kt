/*
 * Sends a debt wallet-payment click event to each analytics service the view model holds, in list
 * order.
 */
package ir.dorbenor.wallet.presentation.viewModel

import kotlinx.coroutines.CoroutineScope

class WalletViewModelLogDebtClickWalletPaymentClosure(
    private val viewModel: WalletViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.analyticsService.services.forEach {
            it.logDebtClickWalletPayment()
        }
    }
}
