package ir.dorbenor.core.data

import androidx.datastore.preferences.core.MutablePreferences
import com.google.android.gms.common.internal.zaac

class DataStoreManagerStoreHeaderImageUrl(
    val `$url`: String
) : suspend MutablePreferences.() -> Unit {
    override suspend fun invoke(preferences: MutablePreferences) {
        preferences.set(key = zaac.stringKey("header_image_url"), value = `$url`)
    }
}
