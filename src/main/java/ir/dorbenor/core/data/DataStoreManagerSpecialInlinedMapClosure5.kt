/*
 * Turns a Preferences flow into a Boolean flow by collecting upstream through
 * DataStoreManagerFirstSuccessPaymentCollector, which decides each emitted value. There is one
 * upstream collection per collect call.
 */
package ir.dorbenor.core.data

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

public class DataStoreManagerSpecialInlinedMapClosure5(

    private val upstream: Flow<Preferences>,

    ) : Flow<Boolean> {

    override suspend fun collect(collector: FlowCollector<Boolean>) {

        upstream.collect(DataStoreManagerFirstSuccessPaymentCollector(collector))
    }
}
