/*
 * Derives a Boolean flow of the first-launch flag from Preferences. Each collect subscribes
 * upstream via DataStoreManagerFirstLaunchCollector, which treats a missing key as true.
 */
package ir.dorbenor.core.data

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class DataStoreManagerSpecialInlinedMapClosure3(

    private val upstream: Flow<Preferences>,

    ) : Flow<Boolean> {

    override suspend fun collect(collector: FlowCollector<Boolean>) {

        upstream.collect(DataStoreManagerFirstLaunchCollector(collector))
    }
}
