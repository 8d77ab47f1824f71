/*
 * Turns each Preferences snapshot into a plain Boolean for USER_IS_FIRST_LAUNCH, with no
 * DataResult wrapper.
 */
package ir.dorbenor.core.data

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import kotlinx.coroutines.flow.FlowCollector

class DataStoreManagerFirstLaunchCollector<T>(

    private val collector: FlowCollector<Boolean>,

    ) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        val firstLaunch: Boolean? = (value as Preferences)[booleanPreferencesKey("USER_IS_FIRST_LAUNCH")]

        // An unset key counts as a first launch: null becomes true, so only a stored false reports
        // otherwise.
        collector.emit(firstLaunch ?: true)
    }
}
