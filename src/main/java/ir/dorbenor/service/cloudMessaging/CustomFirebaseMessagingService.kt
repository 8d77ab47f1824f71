/*
 * Receives push messages and token updates from Firebase Cloud Messaging and handles them on
 * coroutines in the injected scope. A message whose data has source equal to webengage is
 * published to FirebaseEventFlows with the flag true and passed to the WebEngage repository. Any
 * other message is published with the flag false. Each new token is sent to WebEngage and Metrix
 * and saved through the data store behind the Firebase repository. Hilt fills the lateinit fields
 * before these callbacks read them.
 */
package ir.dorbenor.service.cloudMessaging

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import dagger.hilt.android.AndroidEntryPoint
import ir.dorbenor.app.data.datasource.FirebaseLocalDataSourceImpl
import ir.dorbenor.app.data.repository.FirebaseRepositoryImpl
import ir.dorbenor.app.domain.repository.FirebaseRepository
import ir.dorbenor.app.domain.repository.WebEngageRepository
import ir.dorravo.Metrix
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@AndroidEntryPoint(FirebaseMessagingService::class)
class CustomFirebaseMessagingService : Hilt_CustomFirebaseMessagingService() {
    @Inject
    lateinit var firebaseRepository: FirebaseRepository
    @Inject
    lateinit var webEngageRepository: WebEngageRepository

    @Inject
    lateinit var coroutineScope: CoroutineScope
    override fun onDestroy() {
        // the injected scope is the app's singleton scope: it is not this service's to cancel
        super.onDestroy()

    }
    /**
     * The work is launched rather than done inline, so this method returns before the emit or the
     * repository call has finished.
     */
    override fun onMessageReceived(remoteMessage: RemoteMessage) {



        // Check if message contains a data payload.
        if (remoteMessage.data.containsKey("source") && remoteMessage.data["source"] == "webengage") {
            coroutineScope.launch {
                postToWebEngage(remoteMessage)
            }
        }else {
            coroutineScope.launch {
                // The second value of the Pair tells subscribers where the message came from:
                // false means it did not come from webengage.
                FirebaseEventFlows.foregroundFcmMessage.emit(Pair(remoteMessage,false))
            }

        }
        super.onMessageReceived(remoteMessage)

    }

    /**
     * This already runs inside a coroutine and launches another one for the emit, so
     * receiveFCMMessage may run before the flow is published.
     */
    private fun postToWebEngage(remoteMessage: RemoteMessage) {
        val data = remoteMessage.data
        coroutineScope.launch {
            FirebaseEventFlows.foregroundFcmMessage.emit(Pair(remoteMessage,true))
        }
        webEngageRepository.receiveFCMMessage(
            data,
        )
    }

    /**
     * The superclass handler runs first, and the token is then handed to a coroutine so this
     * callback does not wait for it to be stored.
     */
    override fun onNewToken(fcmToken: String) {
        super.onNewToken(fcmToken)
        storeFcmTokenLocally(fcmToken)
    }

    /**
     * Storing the token requires the injected repository to be FirebaseRepositoryImpl and its data
     * source to be FirebaseLocalDataSourceImpl; any other type makes the cast throw
     * ClassCastException inside the coroutine.
     */
    private fun storeFcmTokenLocally(fcmToken: String) {
        coroutineScope.launch {
            // The token is not sent to WebEngage on staging builds
            if ("production" != "staging"){
            webEngageRepository.sendFCMToken(fcmToken)}

            Metrix.setPushToken(fcmToken)

            ((firebaseRepository as FirebaseRepositoryImpl).firebaseLocalDataSource as FirebaseLocalDataSourceImpl).dataStoreManager.storeFcmToken(fcmToken)

        }
    }

}
