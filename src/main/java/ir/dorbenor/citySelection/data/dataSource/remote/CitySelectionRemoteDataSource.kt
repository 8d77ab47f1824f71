/*
 * Contract for fetching city categories remotely, wrapping the list in a DataResult rather than
 * returning it directly.
 */
package ir.dorbenor.citySelection.data.dataSource.remote

import ir.dorbenor.citySelection.domain.entity.citiesResponse.CityCategory
import ir.dorbenor.core.domain.DataResult

interface CitySelectionRemoteDataSource {
    suspend fun fetchCities(): DataResult<List<CityCategory>>
}
