/*
 * When invoked, stores the creation time as a long preference under the key name the caller chose.
 * A later write with the same key replaces it.
 */
package ir.dorbenor.core.data

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.longPreferencesKey

class DataStoreManagerStoreAutoLoginLinkCreatedTime(
    val `$storeKey`: String,
    val `$createdTime`: Long
) : suspend (MutablePreferences) -> Unit {
    override suspend fun invoke(preferences: MutablePreferences) {
        val key = longPreferencesKey(`$storeKey`)
        preferences.set(key, `$createdTime`)
    }
}
