package ir.dorbenor.home.data.datasource.rateApp

import ir.dorbenor.core.data.DataStoreManager
import ir.dorbenor.core.data.util.ApiRunner

internal class RateAppLocalDataSourceImpl(
    private val dataStoreManager: DataStoreManager,
    private val apiRunner: ApiRunner
): RateAppLocalDataSource {
    suspend fun storeFirstSuccessfulPayment(value: Boolean) =
        apiRunner.invokeSuspended {
            dataStoreManager.storeFirstSuccessfulPayment(value)
        }
}
