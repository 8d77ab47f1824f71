/*
 * Wraps an upstream flow of Preferences snapshots and re-emits, for each snapshot, the
 * AUTO_LOGIN_EDIT_DIRECT_DEBIT_LINK string as a DataResult.Success.
 */
package ir.dorbenor.core.data

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.stringPreferencesKey
import ir.dorbenor.core.domain.DataResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class DataStoreManagerSpecialInlinedMapClosure10(
    val upstream: Flow<Preferences>,
) : Flow<DataResult.Success<String?>> {
    override suspend fun collect(collector: FlowCollector<DataResult.Success<String?>>) {
        // The declared output type is Success itself, so collectors need no failure branch; an
        // absent key gives Success(null).
        upstream.collect { data ->
            collector.emit(DataResult.Success(value = data[stringPreferencesKey("AUTO_LOGIN_EDIT_DIRECT_DEBIT_LINK")]))
        }
    }
}
