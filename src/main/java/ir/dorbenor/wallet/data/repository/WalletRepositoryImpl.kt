package ir.dorbenor.wallet.data.repository

import ir.dorbenor.wallet.data.dataSource.remote.WalletRemoteDataSource
import ir.dorbenor.wallet.domain.repository.WalletRepository

class WalletRepositoryImpl(val walletRemoteDataSource: WalletRemoteDataSource) : WalletRepository {
}
