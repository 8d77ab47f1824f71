/*
 * Emits the HEADER_IMAGE_URL string from each Preferences snapshot to the supplied collector,
 * wrapped in DataResult.Success.
 */
package ir.dorbenor.core.data

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.stringPreferencesKey
import ir.dorbenor.core.domain.DataResult
import kotlinx.coroutines.flow.FlowCollector

class DataStoreManagerHeaderImageUrlCollector<T>(

    private val collector: FlowCollector<DataResult.Success<String?>>,

    ) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        // This is null when the URL was never stored, so callers must handle a Success that
        // carries null.
        val imageUrl = (value as Preferences)[stringPreferencesKey("HEADER_IMAGE_URL")]

        collector.emit(DataResult.Success(imageUrl))
    }
}
