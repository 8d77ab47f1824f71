package ir.dorbenor.core.data

import androidx.datastore.preferences.core.MutablePreferences

import com.google.android.gms.common.internal.zaac

class StoreRefreshTokenTransform(
    private val refreshToken: String
) : suspend (MutablePreferences) -> Unit {

    override suspend fun invoke(prefs: MutablePreferences) {
        prefs[zaac.stringKey("refresh_token")] = refreshToken
    }
}
