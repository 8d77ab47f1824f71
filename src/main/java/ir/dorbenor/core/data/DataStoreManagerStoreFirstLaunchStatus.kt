package ir.dorbenor.core.data

import androidx.datastore.preferences.core.MutablePreferences
import com.google.android.gms.common.internal.zaac

class DataStoreManagerStoreFirstLaunchStatus(
    val `$isFirstLaunch`: Boolean
) : suspend MutablePreferences.() -> Unit {
    override suspend fun invoke(preferences: MutablePreferences) {
        preferences.set(key = zaac.booleanKey("first_launch"), value = `$isFirstLaunch`)
    }
}
