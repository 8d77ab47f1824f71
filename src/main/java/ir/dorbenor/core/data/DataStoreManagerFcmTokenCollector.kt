/*
 * Sends the FCM_TOKEN string from every Preferences emission to the wrapped collector inside
 * DataResult.Success.
 */
package ir.dorbenor.core.data

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.stringPreferencesKey
import ir.dorbenor.core.domain.DataResult
import kotlinx.coroutines.flow.FlowCollector

class DataStoreManagerFcmTokenCollector<T>(

    private val collector: FlowCollector<DataResult.Success<String?>>,

    ) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        // The cast fails for values that are not Preferences, and an unset token arrives
        // downstream as Success(null).
        val token = (value as Preferences)[stringPreferencesKey("FCM_TOKEN")]

        collector.emit(DataResult.Success(token))
    }
}
