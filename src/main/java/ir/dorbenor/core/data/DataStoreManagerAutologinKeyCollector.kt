/*
 * Reads the AUTO_LOGIN_ACTIVATE_DIRECT_DEBIT_PAYMENT_LINK string from each Preferences snapshot
 * and sends it downstream wrapped in DataResult.Success.
 */
package ir.dorbenor.core.data

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.stringPreferencesKey
import ir.dorbenor.core.domain.DataResult
import kotlinx.coroutines.flow.FlowCollector

class DataStoreManagerAutologinKeyCollector<T>(

    private val collector: FlowCollector<DataResult.Success<String?>>,

    ) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        // Values must be Preferences or the cast throws, and an absent key yields null, which is
        // still sent as Success.
        val autologinKey = (value as Preferences)[stringPreferencesKey("AUTO_LOGIN_ACTIVATE_DIRECT_DEBIT_PAYMENT_LINK")]

        collector.emit(DataResult.Success(autologinKey))
    }
}
