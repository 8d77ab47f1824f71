/*
 * Turns each upstream Preferences snapshot into a DataResult.Success carrying the Long stored
 * under the payment-link created-time key.
 */
package ir.dorbenor.core.data

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.longPreferencesKey
import ir.dorbenor.core.domain.DataResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class DataStoreManagerSpecialInlinedMapClosure11(
    val upstream: Flow<Preferences>,
) : Flow<DataResult.Success<Long?>> {
    override suspend fun collect(collector: FlowCollector<DataResult.Success<Long?>>) {
        // Emissions follow upstream one to one, and a key that was never written gives a null
        // value; errors from upstream propagate out of collect.
        upstream.collect { data ->
            collector.emit(DataResult.Success(value = data[longPreferencesKey("AUTO_LOGIN_ACTIVATE_DIRECT_DEBIT_PAYMENT_LINK_CREATED_TIME")]))
        }
    }
}
