/*
 * Implements the domain vehicle repository by forwarding every search straight to the remote data
 * source, with no caching or transformation. The DataResult returned is therefore exactly the one
 * the data source produced.
 */
package ir.dorbenor.vehicle.data.repository

import ir.dorbenor.core.domain.DataResult
import ir.dorbenor.vehicle.data.dataSource.remote.VehicleRemoteDataSource
import ir.dorbenor.vehicle.domain.entity.VehicleEntity
import ir.dorbenor.vehicle.domain.repository.VehicleRepository
import javax.inject.Inject

class VehicleRepositoryImpl @Inject constructor(
    private val vehicleRemoteDataSource: VehicleRemoteDataSource
) : VehicleRepository {
    override suspend fun fetchVehicles(
        brandId: Int?,
        typeId: Int?,
        query: String?
    ): DataResult<VehicleEntity> {

        return vehicleRemoteDataSource.fetchVehicles(
            brandId = brandId,
            typeId = typeId,
            query = query
        )
    }
}
