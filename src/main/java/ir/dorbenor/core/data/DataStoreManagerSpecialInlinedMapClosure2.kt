/*
 * Adapts a Preferences flow into a flow of DataResult<Int?> carrying USER_CURRENT_CAR, collecting
 * upstream through DataStoreManagerCurrentCarIdCollector on every collect call.
 */
package ir.dorbenor.core.data

import androidx.datastore.preferences.core.Preferences
import ir.dorbenor.core.domain.DataResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class DataStoreManagerSpecialInlinedMapClosure2(

    private val upstream: Flow<Preferences>,

    ) : Flow<DataResult<Int?>> {

    override suspend fun collect(collector: FlowCollector<DataResult<Int?>>) {

        upstream.collect(DataStoreManagerCurrentCarIdCollector(collector))
    }
}
