package ir.dorbenor.core.data

import androidx.datastore.preferences.core.MutablePreferences
import com.google.android.gms.common.internal.zaac

class DataStoreManagerStoreFcmToken(
    val `$token`: String
) : suspend MutablePreferences.() -> Unit {
    override suspend fun invoke(preferences: MutablePreferences) {
        preferences.set(key = zaac.stringKey("fcm_token"), value = `$token`)
    }
}
