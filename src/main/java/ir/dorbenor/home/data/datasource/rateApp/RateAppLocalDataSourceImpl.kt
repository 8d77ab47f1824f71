/*
 * Stores the first-successful-payment flag through DataStoreManager, running the write inside
 * ApiRunner.
 */
package ir.dorbenor.home.data.datasource.rateApp

import ir.dorbenor.core.data.DataStoreManager
import ir.dorbenor.core.data.util.ApiRunner
import javax.inject.Inject

internal class RateAppLocalDataSourceImpl @Inject constructor(
    internal val dataStoreManager: DataStoreManager,
    private val apiRunner: ApiRunner
): RateAppLocalDataSource {
    /**
     * This method is not part of the interface, so callers need the concrete type.
     */
    suspend fun storeFirstSuccessfulPayment(value: Boolean) =
        apiRunner.invokeSuspended {
            dataStoreManager.storeFirstSuccessfulPayment(value)
        }
}
