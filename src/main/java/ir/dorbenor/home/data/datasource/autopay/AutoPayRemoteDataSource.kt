/*
 * Contract for fetching auto-pay information remotely, with the outcome wrapped in DataResult
 * rather than returned raw.
 */
package ir.dorbenor.home.data.datasource.autopay

import ir.dorbenor.core.domain.DataResult
import ir.dorbenor.core.domain.entity.autoPayInformation.AutoPayInformation

interface AutoPayRemoteDataSource {
    suspend fun fetchAutoPayInformation(): DataResult<AutoPayInformation>
}
