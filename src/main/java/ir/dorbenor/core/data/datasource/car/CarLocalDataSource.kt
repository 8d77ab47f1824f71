/*
 * Contract for observing and saving the current car id and the header image URL.
 */
package ir.dorbenor.core.data.datasource.car

import ir.dorbenor.core.domain.DataResult

import kotlinx.coroutines.flow.Flow

interface CarLocalDataSource {
    /**
     * Returns a Flow, so the caller gets a new value on each change instead of a single read.
     */
    suspend fun observeCurrentCarId(): Flow<DataResult<Int?>>
    suspend fun observeHeaderImageUrl(): Flow<DataResult<String?>>
    suspend fun storeCurrentCarId(carId: Int): DataResult<Unit>
    suspend fun storeHeaderImageUrl(url: String): DataResult<Unit>
}
