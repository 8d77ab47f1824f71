/*
 * Implements FuelRemoteDataSource by passing each call unchanged to FuelApi inside
 * apiRunner.invokeSuspended, which produces the DataResult the method returns. There is no mapping
 * or caching: the arguments go straight through, and whatever FuelApi returns becomes the
 * DataResult payload.
 */
package ir.dorbenor.fuelTracker.data.dataSource.remote

import ir.dorbenor.core.data.util.ApiRunner
import ir.dorbenor.core.domain.DataResult
import ir.dorbenor.fuelTracker.data.dataSource.FuelApi
import ir.dorbenor.fuelTracker.data.dataSource.model.FuelModel
import ir.dorbenor.fuelTracker.data.dataSource.model.FuelPriceModel
import ir.dorbenor.ticketing.domain.entity.ResponseEntity
import javax.inject.Inject

/**
 * Both collaborators come in through constructor injection, and the instance keeps no other state.
 */
class FuelRemoteDataSourceImpl @Inject constructor(
    private val fuelApi: FuelApi,
    private val apiRunner: ApiRunner,
) : FuelRemoteDataSource {
    override suspend fun addFuel(fuelModel: FuelModel): DataResult<ResponseEntity<FuelModel>> =
        apiRunner.invokeSuspended {
            fuelApi.addFuel(fuelModel)
        }

    override suspend fun updateFuel(
        fuelId: Int,
        fuelModel: FuelModel,
    ): DataResult<ResponseEntity<FuelModel>> = apiRunner.invokeSuspended {
        // The id and model are forwarded as they are; nothing here checks the id against any value
        // inside fuelModel.
        fuelApi.updateFuel(fuelId, fuelModel)
    }

    override suspend fun fetchFuels(): DataResult<ResponseEntity<List<FuelModel>>> =
        apiRunner.invokeSuspended {
            fuelApi.fetchFuels()
        }

    override suspend fun fetchFuelPrices(): DataResult<ResponseEntity<List<FuelPriceModel>>> =
        apiRunner.invokeSuspended {
            fuelApi.fetchFuelPrices()
        }

    override suspend fun deleteFuel(fuelId: Int): DataResult<Int> =
        apiRunner.invokeSuspended {
            // The Int payload comes directly from FuelApi.deleteFuel, which decides what it means.
            fuelApi.deleteFuel(fuelId)
        }
}
