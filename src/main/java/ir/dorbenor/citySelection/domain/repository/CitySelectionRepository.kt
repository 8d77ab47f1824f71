/*
 * Defines how city categories are loaded, as a suspending call returning a DataResult.
 */
package ir.dorbenor.citySelection.domain.repository

import ir.dorbenor.citySelection.domain.entity.citiesResponse.CityCategory
import ir.dorbenor.core.domain.DataResult

interface CitySelectionRepository {
    suspend fun fetchCities() : DataResult<List<CityCategory>>
}
