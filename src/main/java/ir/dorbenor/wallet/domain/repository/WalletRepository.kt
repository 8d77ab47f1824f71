package ir.dorbenor.wallet.domain.repository

interface WalletRepository {
}
