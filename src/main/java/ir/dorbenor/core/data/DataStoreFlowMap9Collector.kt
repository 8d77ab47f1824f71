package ir.dorbenor.core.data

import androidx.datastore.preferences.core.Preferences
import com.google.android.gms.common.internal.zaac
import ir.dorbenor.core.domain.DataResult
import kotlinx.coroutines.flow.FlowCollector

class DataStoreFlowMap9Collector(
    val `$this_unsafeFlow`: FlowCollector<DataResult.Success<String?>>
) : FlowCollector<Preferences> {
    // Forwards the stored auto-login direct debit value of each preferences snapshot downstream.
    override suspend fun emit(value: Preferences) {
        `$this_unsafeFlow`.emit(DataResult.Success(value[zaac.stringKey("autologin-activate-direct-debit-key")]))
    }
}
