package ir.dorbenor.wallet.presentation.sheet

import ir.dorbenor.wallet.presentation.viewModel.WalletViewModel
import kotlinx.coroutines.CoroutineScope

// Runs when paying through the bank gateway is pressed
class WalletSheetRenderActionsOnPayThroughIpgPressedClosure1x1(
    private val viewModel: WalletViewModel
) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope argument is not used; the call only forwards to the view model's bank payment.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.paymentThroughBank()
    }
}
