/*
 * When applied to the preferences, saves the header image URL as a string preference under
 * "HEADER_IMAGE_URL", replacing any earlier URL.
 */
package ir.dorbenor.core.data

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.stringPreferencesKey

class DataStoreManagerStoreHeaderImageUrl(
    val `$url`: String
) : suspend (MutablePreferences) -> Unit {
    override suspend fun invoke(preferences: MutablePreferences) {
        preferences.set(key = stringPreferencesKey("HEADER_IMAGE_URL"), value = `$url`)
    }
}
