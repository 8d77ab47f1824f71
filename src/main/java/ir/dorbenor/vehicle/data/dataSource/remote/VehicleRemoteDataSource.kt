/*
 * Defines the remote vehicle search contract, returning the result in a DataResult, with every
 * filter nullable.
 */
package ir.dorbenor.vehicle.data.dataSource.remote

import ir.dorbenor.core.domain.DataResult
import ir.dorbenor.vehicle.domain.entity.VehicleEntity

interface VehicleRemoteDataSource {
    suspend fun fetchVehicles(brandId:Int?, typeId:Int?, query:String?): DataResult<VehicleEntity>
}
