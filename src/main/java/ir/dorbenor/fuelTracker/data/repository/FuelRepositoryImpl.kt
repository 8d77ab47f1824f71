/*
 * Implements the fuel repository by handing each call straight to the remote data source and
 * returning its DataResult unchanged, so callers see exactly the success or failure that source
 * reports. No state is kept between calls and no call order is required. The injected mapper is a
 * plain constructor parameter, not a property, so no method here can reach it.
 */
package ir.dorbenor.fuelTracker.data.repository

import ir.dorbenor.core.domain.DataResult
import ir.dorbenor.fuelTracker.data.dataSource.model.FuelModel
import ir.dorbenor.fuelTracker.data.dataSource.model.FuelPriceModel
import ir.dorbenor.fuelTracker.data.dataSource.remote.FuelRemoteDataSource
import ir.dorbenor.fuelTracker.data.mapper.FuelResponseMapper
import ir.dorbenor.fuelTracker.domain.repository.FuelRepository
import ir.dorbenor.ticketing.domain.entity.ResponseEntity
import javax.inject.Inject

class FuelRepositoryImpl @Inject constructor(
    private val fuelRemoteDataSource: FuelRemoteDataSource,
    fuelResponseMapper: FuelResponseMapper
    ): FuelRepository {
    override suspend fun fetchFuels(): DataResult<ResponseEntity<List<FuelModel>>> {
       return fuelRemoteDataSource.fetchFuels()
    }

    override suspend fun addFuel(model: FuelModel): DataResult<ResponseEntity<FuelModel>> {
        return fuelRemoteDataSource.addFuel(model)
    }

    /**
     * id and fuel are forwarded in that order, with no comparison between id and any field inside
     * fuel.
     */
    override suspend fun updateFuel(id: Int ,fuel: FuelModel): DataResult<ResponseEntity<FuelModel>> {
        return fuelRemoteDataSource.updateFuel(id,fuel)
    }

    /**
     * Deletion yields a bare Int inside DataResult rather than a ResponseEntity, and this layer
     * passes it on as received.
     */
    override suspend fun deleteFuel(id: Int): DataResult<Int> {
        return fuelRemoteDataSource.deleteFuel(id)
    }

    override suspend fun fetchFuelPrices(): DataResult<ResponseEntity<List<FuelPriceModel>>> {
        return fuelRemoteDataSource.fetchFuelPrices()

    }
}
