/*
 * Callable use case that pays the given invoice id from the wallet by delegating to the repository
 * and returning its DataResult untouched.
 */
package ir.dorbenor.wallet.domain.usecase

import ir.dorbenor.core.domain.DataResult
import ir.dorbenor.wallet.data.dataSource.model.InvoiceResponseModel
import ir.dorbenor.wallet.domain.repository.WalletRepository
import javax.inject.Inject

class PaymentThroughWalletUseCase @Inject constructor(private val walletRepository: WalletRepository) {
    suspend operator fun invoke(invoiceId: Int): DataResult<InvoiceResponseModel> =
        walletRepository.payThroughWallet(invoiceId)
}
