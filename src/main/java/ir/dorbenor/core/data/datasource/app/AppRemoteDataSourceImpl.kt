/*
 * Calls AppApi for feature availability inside ApiRunner.invokeSuspended, which turns the call
 * into the DataResult this data source returns.
 */
package ir.dorbenor.core.data.datasource.app

import ir.dorbenor.core.data.util.ApiRunner
import ir.dorbenor.core.domain.DataResult
import ir.dorbenor.core.domain.entity.FeatureAvailability
import javax.inject.Inject

class AppRemoteDataSourceImpl @Inject constructor(
    private val appApi: AppApi,
    private val apiRunner: ApiRunner
) : AppRemoteDataSource {

    override suspend fun fetchFeatureAvailability(): DataResult<FeatureAvailability> =
        apiRunner.invokeSuspended { appApi.fetchFeatureAvailability() }
}
