/*
 * When applied, saves the timestamp in milliseconds as a long preference under the lowercase key
 * "last_time_user_has_seen_enable_auto_pay_dialog", overwriting the prior time.
 */
package ir.dorbenor.core.data

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.longPreferencesKey

class DataStoreManagerStoreLastTimeUserHasSeenEnableAutoPayDialog(
    val `$timeInMillis`: Long
) : suspend (MutablePreferences) -> Unit {
    override suspend fun invoke(preferences: MutablePreferences) {
        val key = longPreferencesKey("last_time_user_has_seen_enable_auto_pay_dialog")
        preferences.set(key, `$timeInMillis`)
    }
}
