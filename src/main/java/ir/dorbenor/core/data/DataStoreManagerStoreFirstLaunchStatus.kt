/*
 * When applied, records the first-launch flag as a boolean preference under
 * "USER_IS_FIRST_LAUNCH". Writing either true or false overwrites the previous flag.
 */
package ir.dorbenor.core.data

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.booleanPreferencesKey

class DataStoreManagerStoreFirstLaunchStatus(
    val `$isFirstLaunch`: Boolean
) : suspend (MutablePreferences) -> Unit {
    override suspend fun invoke(preferences: MutablePreferences) {
        preferences.set(key = booleanPreferencesKey("USER_IS_FIRST_LAUNCH"), value = `$isFirstLaunch`)
    }
}
