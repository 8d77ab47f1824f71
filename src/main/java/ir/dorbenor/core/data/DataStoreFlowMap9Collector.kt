package ir.dorbenor.core.data

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.stringPreferencesKey
import ir.dorbenor.core.domain.DataResult
import kotlinx.coroutines.flow.FlowCollector

class DataStoreFlowMap9Collector(
    val `$this_unsafeFlow`: FlowCollector<DataResult.Success<String?>>
) : FlowCollector<Preferences> {
    // Forwards the stored auto-login direct debit value of each preferences snapshot downstream.
    override suspend fun emit(value: Preferences) {
        // A missing key gives Success(null) rather than an error, so callers must treat null as
        // "not stored yet".
        `$this_unsafeFlow`.emit(DataResult.Success(value[stringPreferencesKey("AUTO_LOGIN_ACTIVATE_DIRECT_DEBIT_LINK")]))
    }
}
