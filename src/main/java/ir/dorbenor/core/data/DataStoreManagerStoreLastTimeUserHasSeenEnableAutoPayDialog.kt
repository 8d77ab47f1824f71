package ir.dorbenor.core.data

import androidx.datastore.preferences.core.MutablePreferences
import com.google.android.gms.common.internal.zaac

class DataStoreManagerStoreLastTimeUserHasSeenEnableAutoPayDialog(
    val `$timeInMillis`: Long
) : suspend MutablePreferences.() -> Unit {
    override suspend fun invoke(preferences: MutablePreferences) {
        val key = zaac.longKey("last_time_user_has_seen_enable_auto_pay_dialog")
        preferences.set(key, `$timeInMillis`)
    }
}
