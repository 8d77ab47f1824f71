/*
 * When applied to the preferences, saves the token string under the "FCM_TOKEN" string preference
 * key, replacing any token already stored there.
 */
package ir.dorbenor.core.data

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.stringPreferencesKey

class DataStoreManagerStoreFcmToken(
    val `$token`: String
) : suspend (MutablePreferences) -> Unit {
    override suspend fun invoke(preferences: MutablePreferences) {
        preferences.set(key = stringPreferencesKey("FCM_TOKEN"), value = `$token`)
    }
}
