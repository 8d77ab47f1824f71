/*
 * Domain-side contract for the two payment routes, by wallet for an invoice id and through the
 * bank gateway for a PayModel, both suspending and wrapped in DataResult.
 */
package ir.dorbenor.wallet.domain.repository

import ir.dorbenor.core.domain.DataResult
import ir.dorbenor.wallet.data.dataSource.model.InvoiceResponseModel
import ir.dorbenor.wallet.data.dataSource.model.PaymentResponseModel
import ir.dorbenor.wallet.presentation.res.PayModel

interface WalletRepository {
    suspend fun payThroughWallet(invoiceId: Int): DataResult<InvoiceResponseModel>
    suspend fun payThroughIpg(model: PayModel): DataResult<PaymentResponseModel>
}
