/*
 * Forwards both payment methods unchanged to the injected remote data source, so each DataResult,
 * success or failure, reaches the domain layer exactly as the data source produced it.
 */
package ir.dorbenor.wallet.data.repository

import ir.dorbenor.core.domain.DataResult
import ir.dorbenor.wallet.data.dataSource.model.InvoiceResponseModel
import ir.dorbenor.wallet.data.dataSource.model.PaymentResponseModel
import ir.dorbenor.wallet.data.dataSource.remote.WalletRemoteDataSource
import ir.dorbenor.wallet.domain.repository.WalletRepository
import ir.dorbenor.wallet.presentation.res.PayModel
import javax.inject.Inject

/**
 * The data source is a public val, so callers can reach it directly and bypass this class.
 */
class WalletRepositoryImpl @Inject constructor(val walletRemoteDataSource: WalletRemoteDataSource) : WalletRepository {
    override suspend fun payThroughWallet(invoiceId: Int): DataResult<InvoiceResponseModel> =
        walletRemoteDataSource.payThroughWallet(invoiceId)

    override suspend fun payThroughIpg(model: PayModel): DataResult<PaymentResponseModel> =
        walletRemoteDataSource.payThroughIpg(model)
}
