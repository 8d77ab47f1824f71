/*
 * Collects app-start tracking data and keeps the UI state for alerts. On creation it starts the
 * advertising-id fetch, then combines the FCM token flow with three session flows from ServiceApi.
 * Each combination is logged through dataDogRepository, and a FirebaseInformationBody is sent only
 * when the token is non-empty and at least one session value exists. Other coroutines copy alert
 * items into uiState and observe unauthorized server errors, all tied to viewModelScope.
 */
package ir.dorbenor.app.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.squareup.moshi.Moshi
import dagger.hilt.android.lifecycle.HiltViewModel
import ir.dorbenor.app.domain.entity.FirebaseInformationBody
import ir.dorbenor.app.domain.repository.DataDogRepository
import ir.dorbenor.app.domain.repository.FirebaseRepository
import ir.dorbenor.app.domain.repository.DorbenorAppRepository
import ir.dorbenor.core.domain.DataResult
import ir.dorbenor.core.domain.repository.CarRepository
import ir.dorbenor.core.domain.repository.ProfileRepository
import ir.dorbenor.core.domain.repository.ServerErrorRepository
import ir.dorbenor.core.domain.usecase.FetchAdvertisingIdUseCase
import ir.dorbenor.core.domain.usecase.FetchDeviceMetaDataUseCase
import ir.dorbenor.core.domain.usecase.ShowAlertUseCase
import ir.dorbenor.service.ServiceApi
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combineTransform
import kotlinx.coroutines.launch
import javax.inject.Inject

@HiltViewModel
class DorbenorAppViewModel @Inject constructor(
    val firebaseRepository: FirebaseRepository,
    val fetchDeviceMetaDataUseCase : FetchDeviceMetaDataUseCase,
    val fetchAdvertisingIdUseCase: FetchAdvertisingIdUseCase,
    val alertHandler: AlertHandler,
    val ioDispatcher : CoroutineDispatcher,
    val moshi: Moshi,
    val dataDogRepository: DataDogRepository,
    val showAlertUseCase: ShowAlertUseCase,
    val serverErrorRepository: ServerErrorRepository,
    val profileRepository: ProfileRepository,
    val carRepository: CarRepository,
    val dorbenorAppRepository: DorbenorAppRepository
) : ViewModel() {

    /**
     * Single source of screen state; the startup pipeline reads adsId from its current value at
     * each combination, so it carries only what has been written there by then, possibly null.
     */
    var uiState = MutableStateFlow(DorbenorAppUiState())


    init {
        // Launched before the combine pipeline, but on its own coroutine, so nothing here waits
        // for it to finish.
        fetchAdvertisingId()
        viewModelScope.launch {
            // Runs the block only after all four flows have emitted once, then again whenever any
            // of them emits a new value.
            combineTransform(
                firebaseRepository.fetchFcmToken(),
                ServiceApi.metrixUserId,
                ServiceApi.metrixSessionId,
                ServiceApi.metrixSessionNumber
            ) { fcmToken, metrixUserId, metrixSessionId, metrixSessionNumber ->
                val deviceInfo = fetchDeviceMetaDataUseCase.invoke()
                // With all three session values null, the event is logged with whatever token
                // exists and nothing is emitted, so no body is sent for this combination.
                if (metrixUserId == null && metrixSessionId == null && metrixSessionNumber == null) {
                    val token = if (fcmToken is DataResult.Success) {
                        fcmToken.value
                    } else null
                    logToDataDog(
                        "AppOpening-Metrix not initialized",
                        token,
                        "ir.dorbenor",
                        null,
                        null,
                        null,
                        deviceInfo.toString(),
                        uiState.value.adsId
                    )
                    return@combineTransform
                }
                // A failed token result and a successful but null or empty token are treated
                // alike; the session values are still logged.
                if (fcmToken !is DataResult.Success || fcmToken.value.isNullOrEmpty()) {
                    logToDataDog(
                        "AppOpening-FcmToken not initialized",
                        null,
                        "ir.dorbenor",
                        metrixUserId,
                        metrixSessionId,
                        metrixSessionNumber,
                        deviceInfo.toString(),
                        uiState.value.adsId
                    )
                    return@combineTransform
                }
                logToDataDog(
                    "AppOpening-Data initialized Successfully",
                    fcmToken.value,
                    "ir.dorbenor",
                    metrixUserId,
                    metrixSessionId,
                    metrixSessionNumber,
                    deviceInfo.toString(),
                    uiState.value.adsId
                )
                // Reached only when a non-empty token and at least one session value are present.
                emit(
                    FirebaseInformationBody(
                        fcmToken = fcmToken.value,
                        packageName = "ir.dorbenor",
                        metrixUserId = metrixUserId.toString(),
                        metrixSessionId = metrixSessionId,
                        metrixSessionNumber = metrixSessionNumber,
                        advertisingId = uiState.value.adsId,
                        meta = deviceInfo
                    )
                )
            }.collectLatest {
                // collectLatest cancels this wait when a newer body arrives, so only a body that
                // stays latest for five seconds is sent; a new token at three seconds restarts the
                // wait.
                delay(5_000)
                sendServicesDataToServer(it)
            }
        }

        viewModelScope.launch {
            // collectLatest with the short delay means a burst of updates within 100 ms ends with
            // only the last list reaching the state.
            alertHandler.itemsFlow.collectLatest {
                //observe messages from alert handler
                delay(100)
                // copy keeps every other field of the current state and replaces only alertItems.
                uiState.emit(
                    uiState.value.copy(
                        alertItems = it
                    )
                )
            }
        }

        observerUnAuthorizedServerError()
    }

    private fun fetchAdvertisingId() {
        // Runs the fetch block on ioDispatcher rather than the main dispatcher.
        viewModelScope.launch(ioDispatcher, block = DorbenorAppViewModelFetchAdvertisingIdClosure(this))
    }

    private fun observerUnAuthorizedServerError() {
        viewModelScope.launch(block = DorbenorAppViewModelObserverUnAuthorizedServerErrorClosure(this))
    }

    private fun sendServicesDataToServer(body: FirebaseInformationBody) {
        // The send runs in its own viewModelScope coroutine, so a later body cancelling the
        // collector's delay does not cancel a send that has already started.
        viewModelScope.launch(block = DorbenorAppViewModelSendServicesDataToServerClosure(this, body))
    }

    internal fun logToDataDog(
        message: String,
        fcmToken: String?,
        packageName: String,
        metrixUserId: String?,
        metrixSessionId: String?,
        mertixSessionNumber: String?,
        meta: String,
        advertisingId: String?
    ) {
        // Map keys follow the parameter names exactly, including the mertixSessionNumber spelling,
        // and null values are kept as entries rather than dropped.
        val map = mutableMapOf<String, Any?>()
        map["fcmToken"] = fcmToken
        map["packageName"] = packageName
        map["metrixUserId"] = metrixUserId
        map["metrixSessionId"] = metrixSessionId
        map["mertixSessionNumber"] = mertixSessionNumber
        map["meta"] = meta
        map["advertisingId"] = advertisingId
        dataDogRepository.log(message, map)
    }

}
