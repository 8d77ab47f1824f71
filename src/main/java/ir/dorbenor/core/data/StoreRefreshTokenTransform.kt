/*
 * A DataStore edit transform that stores the given refresh token under the "refresh_token" string
 * key.
 */
package ir.dorbenor.core.data

import androidx.datastore.preferences.core.MutablePreferences

import androidx.datastore.preferences.core.stringPreferencesKey

class StoreRefreshTokenTransform(
    private val refreshToken: String
) : suspend (MutablePreferences) -> Unit {

    override suspend fun invoke(prefs: MutablePreferences) {
        // Replaces any refresh token stored earlier.
        prefs[stringPreferencesKey("refresh_token")] = refreshToken
    }
}
