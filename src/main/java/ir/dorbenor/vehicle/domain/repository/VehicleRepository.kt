/*
 * Contract for fetching vehicles. It takes an optional brand id, type id and query text, and
 * returns the outcome as a DataResult.
 */
package ir.dorbenor.vehicle.domain.repository

import ir.dorbenor.core.domain.DataResult
import ir.dorbenor.vehicle.domain.entity.VehicleEntity

interface VehicleRepository {
    suspend fun fetchVehicles(brandId: Int?, typeId: Int?, query: String?): DataResult<VehicleEntity>
}
