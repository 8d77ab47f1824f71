/*
 * Implements SplashLocalDataSource on top of DataStoreManager, and runs each call inside
 * apiRunner.invokeSuspended so the result comes back as a DataResult. checkIsFirstLaunch takes
 * only the first value that isFirstLaunch emits and then stops collecting. storeFirstLaunchStatus
 * passes the given value straight to the store.
 */
package ir.dorbenor.splash.data.dataSource.local

import ir.dorbenor.core.data.DataStoreManager
import ir.dorbenor.core.data.util.ApiRunner
import ir.dorbenor.core.domain.DataResult

import kotlinx.coroutines.flow.first
import javax.inject.Inject

class SplashLocalDataSourceImpl @Inject constructor(
    private val dataStore: DataStoreManager,
    private val apiRunner: ApiRunner,
): SplashLocalDataSource {
    override suspend fun checkIsFirstLaunch(): DataResult<Boolean> {
        return apiRunner.invokeSuspended {
            dataStore.isFirstLaunch.first()
        }
    }

    override suspend fun storeFirstLaunchStatus(value: Boolean): DataResult<Unit> {
        return apiRunner.invokeSuspended {
            dataStore.storeFirstLaunchStatus(value)
        }
    }

}
