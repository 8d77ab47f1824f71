/*
 * Reads the device's advertising ID and stores it in the view model's UI state as adsId. Because
 * it is a suspend (CoroutineScope) -> Unit, an instance can be handed to a coroutine builder as
 * its block.
 */
package ir.dorbenor.app.presentation

import android.util.Log
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.google.android.gms.common.GooglePlayServicesNotAvailableException
import kotlinx.coroutines.CoroutineScope
import java.io.IOException

class DorbenorAppViewModelFetchAdvertisingIdClosure(
    private val viewModel: DorbenorAppViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val fetchAdvertisingIdUseCase = viewModel.fetchAdvertisingIdUseCase
        // Get advertisingId
        val adInfo = try {
            // Each of the three caught exception types is logged and turned into null, so the UI
            // state still gets updated; any other exception propagates to the caller.
            AdvertisingIdClient.getAdvertisingIdInfo(fetchAdvertisingIdUseCase.applicationContext)
        } catch (e: GooglePlayServicesNotAvailableException) {
            Log.e("ADVERTISING_ID", "invoke: ${e.localizedMessage}")
            null
        } catch (e: IllegalStateException) {
            Log.e("ADVERTISING_ID", "invoke: ${e.localizedMessage}")
            null
        } catch (e: IOException) {
            Log.e("ADVERTISING_ID", "invoke: ${e.localizedMessage}")
            null
        }
        val advertisingId = adInfo?.id
        // Only adsId changes in the copied state; it becomes null when the lookup failed or the
        // returned info had no id.
        viewModel.uiState.emit(viewModel.uiState.value.copy(adsId = advertisingId))
    }
}
