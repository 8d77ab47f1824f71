/*
 * Implements the remote vehicle search by calling the Retrofit API inside ApiRunner, which turns
 * the call's outcome into the DataResult handed back.
 */
package ir.dorbenor.vehicle.data.dataSource.remote

import ir.dorbenor.core.data.util.ApiRunner
import ir.dorbenor.core.domain.DataResult
import ir.dorbenor.vehicle.data.dataSource.VehicleApi
import ir.dorbenor.vehicle.domain.entity.VehicleEntity
import javax.inject.Inject

class VehicleRemoteDataSourceImpl @Inject constructor(
    private val vehicleApi: VehicleApi,
    private val apiRunner: ApiRunner
): VehicleRemoteDataSource {

    override suspend fun fetchVehicles(
        brandId: Int?,
        typeId: Int?,
        query: String?
    ): DataResult<VehicleEntity> {

        // invokeSuspended runs the suspending request and supplies the DataResult wrapping.
        return apiRunner.invokeSuspended {
            // Each filter is passed through unchanged, nulls included.
            vehicleApi.fetchVehicle(
                brandId = brandId,
                typeId = typeId,
                query = query
            )
        }
    }
}
