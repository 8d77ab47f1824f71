/*
 * Runs the logout sequence in a fixed order. It logs an analytics event, resets the profile and
 * car flows, clears local storage, notifies WebEngage, removes WebView cookies, and then navigates
 * to login. logout is a suspend function, so it must be called from a coroutine. The navigation
 * callback runs only after all earlier steps have returned.
 */
package ir.dorbenor.logout.presentation.viewModel

import android.content.Context
import android.os.Build
import android.webkit.CookieManager
import android.webkit.ValueCallback

import androidx.lifecycle.ViewModel

import com.google.firebase.analytics.ktx.ParametersBuilder
import dagger.hilt.android.lifecycle.HiltViewModel

import ir.dorbenor.app.domain.repository.WebEngageRepository
import ir.dorbenor.core.domain.repository.CarRepository
import ir.dorbenor.core.domain.repository.ProfileRepository
import ir.dorbenor.logout.domain.repository.LogoutRepository
import ir.dorbenor.service.analytics.CustomFirebaseAnalyticsService
import javax.inject.Inject

@HiltViewModel
class LogoutViewModel @Inject constructor(

    private val logoutRepository: LogoutRepository,
    private val profileRepository: ProfileRepository,
    private val carRepository: CarRepository,
    private val firebaseAnalyticsService: CustomFirebaseAnalyticsService,
    private val webEngageRepository: WebEngageRepository
) : ViewModel() {
    suspend fun logout(context: Context?, navigateLogin: () -> Unit) {
        // ParametersBuilder().bundle sends the event with no parameters.
        firebaseAnalyticsService.analytics.logEvent("logout", ParametersBuilder().bundle)
        profileRepository.resetProfileFlow()
        carRepository.resetFlows()
        logoutRepository.clearLocalData()
        // WebEngage logout is skipped on staging builds
        if ("production" != "staging") webEngageRepository.logLogOut()
        removeCookieCompat(context)
        navigateLogin()
    }

    private fun removeCookieCompat(context: Context?) {
        // On API 22 and above, removeAllCookies runs with no callback, and flush then writes the
        // removal to storage.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
            CookieManager.getInstance().removeAllCookies(null)
            CookieManager.getInstance().flush()
        } else if (context != null) {
            val cookieManager = CookieManager.getInstance()
            // This no-op callback meets the removal calls' signature without using their results.
            val ignoreResult = ValueCallback<Boolean> { }
            cookieManager.removeAllCookies(ignoreResult)
            cookieManager.removeSessionCookies(ignoreResult)
        }
    }
}
