/*
 * Defines the domain contract for listing, adding, updating and deleting fuel records and for
 * listing fuel prices. Every operation suspends and wraps its outcome in DataResult.
 */
package ir.dorbenor.fuelTracker.domain.repository

import ir.dorbenor.core.domain.DataResult
import ir.dorbenor.fuelTracker.data.dataSource.model.FuelModel
import ir.dorbenor.fuelTracker.data.dataSource.model.FuelPriceModel
import ir.dorbenor.ticketing.domain.entity.ResponseEntity

interface FuelRepository {
    suspend fun fetchFuels(): DataResult<ResponseEntity<List<FuelModel>>>

    suspend fun addFuel(model: FuelModel): DataResult<ResponseEntity<FuelModel>>

    suspend fun updateFuel(id: Int ,fuel: FuelModel): DataResult<ResponseEntity<FuelModel>>

    /**
     * Unlike the other four operations, deletion's result is not wrapped in a ResponseEntity.
     */
    suspend fun deleteFuel(id: Int): DataResult<Int>

    suspend fun fetchFuelPrices(): DataResult<ResponseEntity<List<FuelPriceModel>>>

}
