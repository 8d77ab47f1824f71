/*
 * Contract for reading and saving the first-launch flag, each result returned as a DataResult.
 */
package ir.dorbenor.splash.data.dataSource.local

import ir.dorbenor.core.domain.DataResult

interface SplashLocalDataSource {

    suspend fun checkIsFirstLaunch(): DataResult<Boolean>
    suspend fun storeFirstLaunchStatus(value: Boolean): DataResult<Unit>
}
