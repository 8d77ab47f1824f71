package ir.dorbenor.wallet.domain.usecase

import ir.dorbenor.wallet.domain.repository.WalletRepository

class PaymentThroughWalletUseCase(private val walletRepository: WalletRepository) {
}
