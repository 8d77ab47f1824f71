/*
 * Maps each Preferences snapshot from upstream into a DataResult.Success that holds the stored
 * USER_AUTH_TOKEN string.
 */
package ir.dorbenor.core.data

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.stringPreferencesKey
import ir.dorbenor.core.domain.DataResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class DataStoreManagerSpecialInlinedMapClosure(
    val upstream: Flow<Preferences>,
) : Flow<DataResult<String?>> {
    override suspend fun collect(collector: FlowCollector<DataResult<String?>>) {
        // Nothing is read until collect is called, and each upstream snapshot produces exactly one
        // emission; a missing key yields Success(null), not an error.
        upstream.collect { data ->
            collector.emit(DataResult.Success(value = data[stringPreferencesKey("USER_AUTH_TOKEN")]))
        }
    }
}
