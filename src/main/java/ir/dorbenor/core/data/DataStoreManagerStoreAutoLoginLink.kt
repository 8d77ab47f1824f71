package ir.dorbenor.core.data

import androidx.datastore.preferences.core.MutablePreferences
import com.google.android.gms.common.internal.zaac

class DataStoreManagerStoreAutoLoginLink(
    val `$storeKey`: String,
    val `$link`: String
) : suspend MutablePreferences.() -> Unit {
    override suspend fun invoke(preferences: MutablePreferences) {
        preferences.set(key = zaac.stringKey(`$storeKey`), value = `$link`)
    }
}
