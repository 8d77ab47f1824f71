/*
 * Declares a contract that streams auto-pay information, with each emission wrapped in a
 * DataResult.
 */
package ir.dorbenor.home.domain.repository

import ir.dorbenor.core.domain.DataResult
import ir.dorbenor.core.domain.entity.autoPayInformation.AutoPayInformation
import kotlinx.coroutines.flow.Flow

interface AutoPayRepository {
    fun observeAutoPayInformation(): Flow<DataResult<AutoPayInformation>>
}
