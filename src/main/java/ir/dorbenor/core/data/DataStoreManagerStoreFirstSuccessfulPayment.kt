/*
 * When applied, records the first-successful-payment flag as a boolean preference under
 * "FIRST_SUCCESS_PAYMENT", replacing whatever flag was stored there before.
 */
package ir.dorbenor.core.data

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.booleanPreferencesKey

class DataStoreManagerStoreFirstSuccessfulPayment(
    val `$isFirstSuccessfulPayment`: Boolean
) : suspend (MutablePreferences) -> Unit {
    override suspend fun invoke(preferences: MutablePreferences) {
        preferences.set(key = booleanPreferencesKey("FIRST_SUCCESS_PAYMENT"), value = `$isFirstSuccessfulPayment`)
    }
}
