/*
 * When applied to the preferences, saves the current car id as an int preference under
 * "USER_CURRENT_CAR", overwriting any previously stored id.
 */
package ir.dorbenor.core.data

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.intPreferencesKey

class DataStoreManagerStoreCurrentCarId(
    val `$id`: Int
) : suspend (MutablePreferences) -> Unit {
    override suspend fun invoke(preferences: MutablePreferences) {
        val key = intPreferencesKey("USER_CURRENT_CAR")
        preferences.set(key, `$id`)
    }
}
