/*
 * A DataStore edit transform that stores the given auth token under the "USER_AUTH_TOKEN" string
 * key.
 */
package ir.dorbenor.core.data

import androidx.datastore.preferences.core.MutablePreferences

import androidx.datastore.preferences.core.stringPreferencesKey

class StoreUserAuthTokenTransform(
    private val token: String
) : suspend (MutablePreferences) -> Unit {

    override suspend fun invoke(prefs: MutablePreferences) {
        // Overwrites any previous auth token.
        prefs[stringPreferencesKey("USER_AUTH_TOKEN")] = token
    }
}
