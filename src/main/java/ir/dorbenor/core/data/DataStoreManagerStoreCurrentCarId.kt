package ir.dorbenor.core.data

import androidx.datastore.preferences.core.MutablePreferences
import com.google.android.gms.common.internal.zaac

class DataStoreManagerStoreCurrentCarId(
    val `$id`: Int
) : suspend MutablePreferences.() -> Unit {
    override suspend fun invoke(preferences: MutablePreferences) {
        val key = zaac.intKey("current_car_id")
        preferences.set(key, `$id`)
    }
}
