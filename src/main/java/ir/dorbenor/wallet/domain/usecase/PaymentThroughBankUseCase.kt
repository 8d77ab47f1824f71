/*
 * Callable use case that passes a PayModel to the repository's payThroughIpg and returns its
 * DataResult unchanged, adding no checks on amount or invoice id.
 */
package ir.dorbenor.wallet.domain.usecase

import ir.dorbenor.core.domain.DataResult
import ir.dorbenor.wallet.data.dataSource.model.PaymentResponseModel
import ir.dorbenor.wallet.domain.repository.WalletRepository
import ir.dorbenor.wallet.presentation.res.PayModel
import javax.inject.Inject

class PaymentThroughBankUseCase @Inject constructor(val walletRepository: WalletRepository) {
    suspend operator fun invoke(model: PayModel): DataResult<PaymentResponseModel> =
        walletRepository.payThroughIpg(model)
}
