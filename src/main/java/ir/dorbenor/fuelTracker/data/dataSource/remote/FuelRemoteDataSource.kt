/*
 * Declares the remote fuel operations: add, update, list, list prices and delete. Each one
 * suspends and returns its payload inside a DataResult.
 */
package ir.dorbenor.fuelTracker.data.dataSource.remote

import ir.dorbenor.core.domain.DataResult
import ir.dorbenor.fuelTracker.data.dataSource.model.FuelModel
import ir.dorbenor.fuelTracker.data.dataSource.model.FuelPriceModel
import ir.dorbenor.ticketing.domain.entity.ResponseEntity

interface FuelRemoteDataSource {
    suspend fun addFuel(fuelModel: FuelModel): DataResult<ResponseEntity<FuelModel>>

    suspend fun updateFuel(
        fuelId: Int,
        fuelModel: FuelModel,
    ): DataResult<ResponseEntity<FuelModel>>

    suspend fun fetchFuels(): DataResult<ResponseEntity<List<FuelModel>>>

    suspend fun fetchFuelPrices(): DataResult<ResponseEntity<List<FuelPriceModel>>>

    /**
     * Unlike the other calls, this result is a bare Int rather than a ResponseEntity.
     */
    suspend fun deleteFuel(fuelId: Int): DataResult<Int>
}
