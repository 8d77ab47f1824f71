package ir.dorbenor.core.data

import androidx.datastore.preferences.core.Preferences
import com.google.android.gms.common.internal.zaac
import ir.dorbenor.core.domain.DataResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class DataStoreManagerSpecialInlinedMapClosure12(
    val upstream: Flow<Preferences>,
) : Flow<DataResult.Success<Long?>> {
    override suspend fun collect(collector: FlowCollector<DataResult.Success<Long?>>) {
        upstream.collect { data ->
            collector.emit(DataResult.Success(data = data[zaac.longKey("autologin-activate-direct-debit-time-key")]))
        }
    }
}
