/*
 * Implements the remote contract by handing each WalletApi call as a lambda to
 * ApiRunner.invokeSuspended, which runs the suspended request and yields the DataResult; arguments
 * pass through unchecked and unaltered.
 */
package ir.dorbenor.wallet.data.dataSource.remote

import ir.dorbenor.core.data.util.ApiRunner
import ir.dorbenor.core.domain.DataResult
import ir.dorbenor.wallet.data.dataSource.model.InvoiceResponseModel
import ir.dorbenor.wallet.data.dataSource.model.PaymentResponseModel
import ir.dorbenor.wallet.presentation.res.PayModel
import javax.inject.Inject

class WalletRemoteDataSourceImpl @Inject constructor(

    private val walletApi: WalletApi,
    private val apiRunner: ApiRunner
) : WalletRemoteDataSource {
    override suspend fun payThroughIpg(model: PayModel): DataResult<PaymentResponseModel> {
        return apiRunner.invokeSuspended { walletApi.startPaymentUsingIpg(model) }
    }

    override suspend fun payThroughWallet(invoiceId: Int): DataResult<InvoiceResponseModel> {
        return apiRunner.invokeSuspended { walletApi.startPaymentUsingWallet(invoiceId) }
    }

}
