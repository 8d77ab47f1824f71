package ir.dorbenor.core.data

import androidx.datastore.preferences.core.MutablePreferences
import com.google.android.gms.common.internal.zaac

class DataStoreManagerStoreLatestDrawerItems(
    val `$storeKey`: String,
    val `$json`: String
) : suspend MutablePreferences.() -> Unit {
    override suspend fun invoke(preferences: MutablePreferences) {
        preferences.set(key = zaac.stringKey(`$storeKey`), value = `$json`)
    }
}
