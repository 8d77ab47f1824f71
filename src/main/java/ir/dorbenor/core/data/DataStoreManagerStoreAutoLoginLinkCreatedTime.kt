package ir.dorbenor.core.data

import androidx.datastore.preferences.core.MutablePreferences
import com.google.android.gms.common.internal.zaac

class DataStoreManagerStoreAutoLoginLinkCreatedTime(
    val `$storeKey`: String,
    val `$createdTime`: Long
) : suspend MutablePreferences.() -> Unit {
    override suspend fun invoke(preferences: MutablePreferences) {
        val key = zaac.longKey(`$storeKey`)
        preferences.set(key, `$createdTime`)
    }
}
