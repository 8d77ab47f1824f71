/*
 * Clears stored preferences at logout by running DataStoreManager.clearPrefs inside
 * ApiRunner.invokeSuspended, which turns the work into the returned DataResult.
 */
package ir.dorbenor.logout.data.dataSource.local

import ir.dorbenor.core.data.DataStoreManager
import ir.dorbenor.core.data.util.ApiRunner
import ir.dorbenor.core.domain.DataResult
import javax.inject.Inject

class LogoutLocalDataSourceImpl @Inject constructor(

    private val dataStore: DataStoreManager,
    private val apiRunner: ApiRunner
) : LogoutLocalDataSource {

    override suspend fun clearLocalData(): DataResult<Unit> {
        return apiRunner.invokeSuspended {
            dataStore.clearPrefs()
            // Ends the block with Unit so its result fits DataResult<Unit>, whatever clearPrefs
            // itself returns.
            Unit
        }
    }
}
