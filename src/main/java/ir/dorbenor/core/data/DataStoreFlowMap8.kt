/*
 * Wraps a Preferences flow as a flow of DataResult.Success strings. Each collect call collects the
 * receiver through a DataStoreManagerAutologinKeyCollector that wraps the downstream collector.
 */
package ir.dorbenor.core.data

import androidx.datastore.preferences.core.Preferences
import ir.dorbenor.core.domain.DataResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class DataStoreFlowMap8(
    val `$receiver`: Flow<Preferences>
) : Flow<DataResult.Success<String?>> {
    override suspend fun collect(collector: FlowCollector<DataResult.Success<String?>>) {
        `$receiver`.collect(DataStoreManagerAutologinKeyCollector(collector))
    }
}
