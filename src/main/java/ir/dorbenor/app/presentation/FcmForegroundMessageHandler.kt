/*
 * Navigates for a foreground push message and then hides its dialog. isMessageFromWebEngage picks
 * the source: the WebEngageModel call-to-action link, or the "route" entry in the RemoteMessage
 * data map. Either string goes to navigateBasedOnFcmMessageRoute, and if neither is present no
 * navigation happens.
 */
package ir.dorbenor.app.presentation

import androidx.compose.runtime.MutableState
import androidx.navigation.NavHostController
import com.google.firebase.messaging.RemoteMessage
import ir.dorbenor.service.cloudMessaging.WebEngageModel

class FcmForegroundMessageHandler(
    val isMessageFromWebEngage: MutableState<Boolean>,
    val fcmForegroundMessage: MutableState<RemoteMessage?>,
    val navController: NavHostController,
    val webEngageFcmForegroundMessage: MutableState<WebEngageModel?>,
    val showFcmForegroundMessageDialog: MutableState<Boolean>,
) : suspend () -> Unit {
    override suspend fun invoke() {
        if (isMessageFromWebEngage.value) {
            val webEngageModel = webEngageFcmForegroundMessage.value
            // A null model, cta or actionLink skips navigation without error.
            webEngageModel?.cta?.actionLink?.let { actionLink ->
                navigateBasedOnFcmMessageRoute(
                    navController = navController,
                    route = actionLink,
                )
            }
        } else {
            // This branch requires fcmForegroundMessage to be set; the !! throws
            // NullPointerException when it is null, before the dialog flag is cleared.
            val routeToNavigate = fcmForegroundMessage.value!!
                .getData()["route"]
            if (routeToNavigate != null) {
                navigateBasedOnFcmMessageRoute(
                    navController = navController,
                    route = routeToNavigate.toString(),
                )
            }
        }
        showFcmForegroundMessageDialog.value = false
    }
}
