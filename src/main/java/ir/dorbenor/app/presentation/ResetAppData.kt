/*
 * Wipes persisted data, resets the first-launch flag, resets shared repository flows and clears
 * WebView cookies. Each step runs in order and waits for the one before.
 */
package ir.dorbenor.app.presentation

import android.os.Build
import android.webkit.CookieManager
import ir.dorbenor.app.data.repository.DorbenorAppRepositoryImpl
import ir.dorbenor.app.data.repository.DorbenorAppRepositoryImplClearLocalDataClosure2
import ir.dorbenor.app.data.repository.DorbenorAppRepositoryImplStoreFirstLaunchStatusClosure2
import kotlinx.coroutines.withContext

internal suspend fun DorbenorAppViewModel.resetAppData() {
    // Clear local data
    val clearLocalDataRepository = dorbenorAppRepository as DorbenorAppRepositoryImpl
    // Clearing runs on the repository's IO dispatcher and finishes before the first-launch status
    // is written.
    withContext(
        clearLocalDataRepository.ioDispatcher,
        DorbenorAppRepositoryImplClearLocalDataClosure2(clearLocalDataRepository)
    )

    // Store first launch status
    val storeFirstLaunchRepository = dorbenorAppRepository as DorbenorAppRepositoryImpl
    // The flag is stored as false after the clear, so false is the stored value once this step
    // returns.
    withContext(
        storeFirstLaunchRepository.ioDispatcher,
        DorbenorAppRepositoryImplStoreFirstLaunchStatusClosure2(storeFirstLaunchRepository, false)
    )

    // Reset shared data flows
    profileRepository.resetProfileFlow()
    // These resets run on the caller's context, not on the IO dispatcher.
    carRepository.resetFlows()
    serverErrorRepository.resetErrorsFlow()

    // Clear cookies
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
        // Removal is asynchronous and the null callback means no completion notice; flush then
        // writes the cookie state to storage. On API levels below 22 cookies are left in place.
        CookieManager.getInstance().removeAllCookies(null)
        CookieManager.getInstance().flush()
    }
}
