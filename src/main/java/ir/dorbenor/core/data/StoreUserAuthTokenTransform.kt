package ir.dorbenor.core.data

import androidx.datastore.preferences.core.MutablePreferences

import com.google.android.gms.common.internal.zaac

class StoreUserAuthTokenTransform(
    private val token: String
) : suspend (MutablePreferences) -> Unit {

    override suspend fun invoke(prefs: MutablePreferences) {
        prefs[zaac.stringKey("auth_token")] = token
    }
}
