/*
 * Holds one immutable snapshot of the wallet sheet: the invoice, a status per payment channel,
 * wallet and bank payment results, the profile and an amount. Every field has a default, so an
 * empty constructor starts with nothing loaded.
 */
package ir.dorbenor.wallet.presentation.sheet.model

import ir.dorbenor.core.domain.UiState
import ir.dorbenor.core.domain.entity.Profile
import ir.dorbenor.payment.domain.entity.invoice.CreateInvoiceResponse
import ir.dorbenor.wallet.data.dataSource.model.InvoiceResponseModel
import ir.dorbenor.wallet.data.dataSource.model.PaymentResponseModel
import ir.dorbenor.wallet.presentation.util.ActionStatus
import ir.dorbenor.wallet.presentation.viewModel.WalletError

data class WalletUiState(
    val invoiceResponse: CreateInvoiceResponse? = null,
    val bankActionStatus: ActionStatus = ActionStatus.DEFAULT,
    val walletActionStatus: ActionStatus = ActionStatus.DEFAULT,
    val paymentThroughWallet: UiState<InvoiceResponseModel, WalletError> = UiState.Empty,
    val paymentThroughBank: Pair<Boolean, UiState<PaymentResponseModel, WalletError>> = Pair(
        false,
        UiState.Empty
    ),
    val profile: UiState<Profile, WalletError> = UiState.Empty,
    val currentAmount: Int = 0
)
