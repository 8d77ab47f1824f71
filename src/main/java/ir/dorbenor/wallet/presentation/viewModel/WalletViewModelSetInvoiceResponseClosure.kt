/*
 * Stores a created invoice in the wallet UI state and resets the current amount to its
 * amountToCharge; a null response emits nothing.
 */
package ir.dorbenor.wallet.presentation.viewModel

import ir.dorbenor.payment.domain.entity.invoice.CreateInvoiceResponse
import kotlinx.coroutines.CoroutineScope

class WalletViewModelSetInvoiceResponseClosure(
    private val invoiceResponse: CreateInvoiceResponse?,
    private val viewModel: WalletViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        invoiceResponse?.let {
            viewModel.walletUiState.emit(
                viewModel.walletUiState.value.copy(
                    invoiceResponse = it,
                    currentAmount = it.amountToCharge
                )
            )
        }
    }
}
