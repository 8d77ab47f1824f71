package ir.dorbenor.core.data

import androidx.datastore.preferences.core.MutablePreferences
import com.google.android.gms.common.internal.zaac

class DataStoreManagerStoreFirstSuccessfulPayment(
    val `$isFirstSuccessfulPayment`: Boolean
) : suspend MutablePreferences.() -> Unit {
    override suspend fun invoke(preferences: MutablePreferences) {
        preferences.set(key = zaac.booleanKey("first_success_payment"), value = `$isFirstSuccessfulPayment`)
    }
}
