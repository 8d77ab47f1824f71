/*
 * Runs local app data operations on the injected IO dispatcher. Each method hands withContext a
 * closure object that holds this repository. The closure does the work through the local data
 * source's ApiRunner and DataStoreManager.
 */
package ir.dorbenor.app.data.repository

import ir.dorbenor.app.data.datasource.dorbenorAppDataSource.DorbenorAppLocalDataSource
import ir.dorbenor.app.domain.repository.DorbenorAppRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import javax.inject.Inject

class DorbenorAppRepositoryImpl @Inject constructor(
    val dorbenorAppLocalDataSource: DorbenorAppLocalDataSource,
    val ioDispatcher: CoroutineDispatcher,
) : DorbenorAppRepository {

    /**
     * wipe out all preferences
     */
    override suspend fun clearLocalData() {
        // This call suspends until the closure finishes, and the closure's result is discarded.
        withContext(ioDispatcher, DorbenorAppRepositoryImplClearLocalDataClosure2(this))
    }

    override suspend fun storeFirstLaunchStatus(value: Boolean) {
        // The flag is captured in the closure when it is built, before the dispatcher switch.
        withContext(ioDispatcher, DorbenorAppRepositoryImplStoreFirstLaunchStatusClosure2(this, value))
    }
}
