/*
 * Builds the headers for a web view request and stores the user token as a cookie, using the
 * closure run under runBlocking: the cookie first, then the FCM token header, then fixed headers.
 */
package ir.dorbenor.webView.presentation.viewmodel

import android.webkit.CookieManager
import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import ir.dorbenor.core.domain.DataResult
import ir.dorbenor.core.domain.repository.AuthRepository
import kotlinx.coroutines.runBlocking
import javax.inject.Inject

@HiltViewModel
class WebViewViewModel @Inject constructor(
    val authRepository: AuthRepository
) : ViewModel() {

    /**
     * Blocks the calling thread until both suspend token reads finish, so the caller gets a
     * finished map.
     */
    fun getWebViewHeadersAndSetCookie(url: String): Map<String, String> =
        runBlocking(block = WebViewViewModelGetWebViewHeadersAndSetCookieClosure(this, url))

    /**
     * Adds fcm-token only for a Success with a non-empty string; anything else leaves headers
     * unchanged.
     */
    internal suspend fun setFcmToken(headers: MutableMap<String, String>) {
        when (val fcmToken = authRepository.getFcmToken()) {
            is DataResult.Success<*> -> {
                val value = fcmToken.value as String?
                if (!value.isNullOrEmpty()) {
                    headers["fcm-token"] = value
                }
            }

            else -> {}
        }
    }

    /**
     * Writes auth._token.local=Bearer <token> for url; on failure or an empty token no cookie is
     * written.
     */
    internal suspend fun setUserTokenCookie(url: String) {
        when (val token = authRepository.getUserToken()) {
            is DataResult.Success<*> -> {
                val value = token.value as String?
                if (!value.isNullOrEmpty()) {
                    val cookieManager = CookieManager.getInstance()
                    cookieManager.setCookie(
                        url,
                        "auth._token.local=Bearer $value"
                    )
                }
            }

            else -> {}
        }
    }
}
