/*
 * Remote data source that turns the raw Retrofit call into a DataResult by running it through the
 * injected ApiRunner.
 */
package ir.dorbenor.citySelection.data.dataSource.remote

import javax.inject.Inject

import ir.dorbenor.citySelection.domain.entity.citiesResponse.CityCategory
import ir.dorbenor.core.data.util.ApiRunner
import ir.dorbenor.core.domain.DataResult

class CitySelectionRemoteDataSourceImpl @Inject constructor(
    private val apiRunner: ApiRunner,
    private val citySelectionApi: CitySelectionApi,
) : CitySelectionRemoteDataSource {
    /**
     * The Api call is passed as a lambda, so invokeSuspended decides when it runs and builds the
     * DataResult from its outcome.
     */
    override suspend fun fetchCities(): DataResult<List<CityCategory>> =
        apiRunner.invokeSuspended { citySelectionApi.fetchCities() }
}
