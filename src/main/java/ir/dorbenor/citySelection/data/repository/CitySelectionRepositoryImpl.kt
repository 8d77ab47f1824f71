/*
 * Repository that fetches city categories from the remote data source and switches execution to an
 * injected dispatcher for that call.
 */
package ir.dorbenor.citySelection.data.repository

import javax.inject.Inject

import ir.dorbenor.citySelection.data.dataSource.remote.CitySelectionRemoteDataSource
import ir.dorbenor.citySelection.domain.entity.citiesResponse.CityCategory
import ir.dorbenor.citySelection.domain.repository.CitySelectionRepository
import ir.dorbenor.core.domain.DataResult

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class CitySelectionRepositoryImpl @Inject constructor(
    private val citySelectionRemoteDataSource: CitySelectionRemoteDataSource,
    private val ioDispatcher: CoroutineDispatcher,
) : CitySelectionRepository {
    override suspend fun fetchCities(): DataResult<List<CityCategory>> =
        withContext(ioDispatcher) {
            citySelectionRemoteDataSource.fetchCities()
        }
}
