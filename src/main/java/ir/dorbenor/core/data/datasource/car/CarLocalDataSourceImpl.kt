/*
 * Exposes DataStoreManager's car id and header image flows as they are, and runs each write
 * through ApiRunner. A failed write then comes back as a DataResult instead of an exception.
 */
package ir.dorbenor.core.data.datasource.car

import ir.dorbenor.core.data.DataStoreManager
import ir.dorbenor.core.data.util.ApiRunner
import ir.dorbenor.core.domain.DataResult

import kotlinx.coroutines.flow.Flow
import javax.inject.Inject

class CarLocalDataSourceImpl @Inject constructor(
    val dataStore: DataStoreManager,
    val apiRunner: ApiRunner,
) : CarLocalDataSource {

    /**
     * The flow is handed on without first(), so collectors keep getting updates.
     */
    override suspend fun observeCurrentCarId(): Flow<DataResult<Int?>> =
        dataStore.currentCarId

    override suspend fun observeHeaderImageUrl(): Flow<DataResult<String?>> =
        dataStore.headerImageUrl

    override suspend fun storeCurrentCarId(carId: Int): DataResult<Unit> =
        apiRunner.invokeSuspended {
            dataStore.storeCurrentCarId(carId)
        }

    override suspend fun storeHeaderImageUrl(url: String): DataResult<Unit> =
        apiRunner.invokeSuspended {
            dataStore.storeHeaderImageUrl(url)
        }
}
