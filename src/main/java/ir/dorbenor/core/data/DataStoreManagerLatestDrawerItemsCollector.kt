/*
 * Takes the LATEST_DRAWER_ITEMS string from every Preferences emission and hands it on unchanged
 * as DataResult.Success.
 */
package ir.dorbenor.core.data

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.stringPreferencesKey
import ir.dorbenor.core.domain.DataResult
import kotlinx.coroutines.flow.FlowCollector

class DataStoreManagerLatestDrawerItemsCollector<T>(

    private val collector: FlowCollector<DataResult.Success<String?>>,

    ) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        // An absent key yields Success(null), not a failure, and the string is passed on without
        // being parsed here.
        val latestDrawerItems = (value as Preferences)[stringPreferencesKey("LATEST_DRAWER_ITEMS")]

        collector.emit(DataResult.Success(latestDrawerItems))
    }
}
