/*
 * When invoked, writes the link as a string preference under the key name the caller chose,
 * overwriting any earlier value stored under that key.
 */
package ir.dorbenor.core.data

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.stringPreferencesKey

class DataStoreManagerStoreAutoLoginLink(
    val `$storeKey`: String,
    val `$link`: String
) : suspend (MutablePreferences) -> Unit {
    override suspend fun invoke(preferences: MutablePreferences) {
        preferences.set(key = stringPreferencesKey(`$storeKey`), value = `$link`)
    }
}
