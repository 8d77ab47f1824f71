/*
 * Contract for fetching feature availability from the server, wrapped in a DataResult.
 */
package ir.dorbenor.core.data.datasource.app

import ir.dorbenor.core.domain.DataResult
import ir.dorbenor.core.domain.entity.FeatureAvailability

interface AppRemoteDataSource {

    suspend fun fetchFeatureAvailability(): DataResult<FeatureAvailability>
}
