package ir.dorbenor.core.data

import androidx.datastore.preferences.core.Preferences
import com.google.android.gms.common.internal.zaac
import ir.dorbenor.core.domain.DataResult
import kotlinx.coroutines.flow.FlowCollector

class DataStoreManagerAutologinKeyCollector<T>(

    private val collector: FlowCollector<DataResult.Success<String?>>,

    ) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        val autologinKey = (value as Preferences)[zaac.stringKey("autologin-activate-direct-debit-payment-key")]

        collector.emit(DataResult.Success(autologinKey))
    }
}
