/*
 * Root composable that builds the navigation host and wires navigation callbacks into the nav
 * graph. It also overlays an alert list at the top of every screen and shows a dialog for
 * foreground push messages. Two LaunchedEffects collect FirebaseEventFlows for deeplinks and
 * foreground messages for as long as this composable stays in composition. A third watches the
 * view model's unAuthorizedError, navigates away, and then clears it. Foreground messages are
 * written into four remembered states that the dialog reads. The helper functions below turn push
 * routes and web URLs into navigation calls.
 */
package ir.dorbenor.app.presentation

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.LocalOverscrollConfiguration
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.core.net.toUri
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import androidx.navigation.navOptions
import com.datadog.android.compose.NavigationViewTrackingEffect
import com.datadog.android.rum.tracking.AcceptAllNavDestinations
import com.google.firebase.messaging.RemoteMessage
import ir.dorbenor.core.presentation.widget.CustomDialog
import ir.dorbenor.service.cloudMessaging.FirebaseEventFlows
import ir.dorbenor.service.cloudMessaging.WebEngageModel
import kotlinx.coroutines.flow.collectLatest
import java.net.URLEncoder

/**
 * startDestination defaults to "Splash". goToStoreAfterPaymentPressed is not called here and is
 * only forwarded into the nav graph content.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun DorbenorApp(
    model: DorbenorAppViewModel = hiltViewModel(),
    startDestination: String = "Splash",
    goToStoreAfterPaymentPressed: () -> Unit
) {
    // The controller is remembered, so it survives recomposition. Every callback, effect and
    // dialog handler below closes over this same instance.
    val navController: NavHostController = rememberNavController()

    // datadog
    NavigationViewTrackingEffect(
        navController = navController,
        trackArguments = true,
        destinationPredicate = AcceptAllNavDestinations()
    )

    // The State holder is kept alongside the delegated value because AlertListContent takes the
    // State itself rather than a snapshot.
    val uiStateHolder = model.uiState.collectAsState()
    val uiState by uiStateHolder

    // fcm message
    val fcmMessage = remember { mutableStateOf<RemoteMessage?>(null) }
    // The dialog shows only while this flag is true and fcmMessage is non-null.
    val fcmDialog = remember { mutableStateOf(false) }
    // Selects the source of the dialog text. When true, the text comes from webEngageMessage; when
    // false, it comes from fcmMessage's notification payload.
    val messageFromWebengage = remember { mutableStateOf(false) }
    val webEngageMessage = remember { mutableStateOf<WebEngageModel?>(null) }

    val context = LocalContext.current
    val onBack: () -> Unit = {
        navController.navigateUp()
    }
    val onNavigateToScreen: (route: String) -> Unit = {
        navController.navigate(it)
    }
    // Opens the URL in any app that handles ACTION_VIEW. If no activity matches, an alert asking
    // the user to install a browser is passed to showAlertUseCase with 3500 instead of letting the
    // exception escape.
    val onLaunchBrowser: (url: String) -> Unit = { url ->
        try {
            context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        } catch (e: ActivityNotFoundException) {
            model.showAlertUseCase(
                AlertModel(
                    message = "لطفا یک مرورگر روی موبایل خود نصب نمایید",
                ),
                3500
            )
        }
    }
    // An inclusive popUpTo also removes popUpToScreen itself. For example, navigating to route X
    // with "Splash" leaves no Splash entry, so Back cannot return to it.
    val onNavigateToScreenWithPopUp: (route: String, popUpToScreen: String) -> Unit =
        { route, popUpToScreen ->
            navController.navigate(route, navOptions { popUpTo(popUpToScreen) { inclusive = true } })
        }
    val onNavigateToWebView: (url: String, title: String?) -> Unit = { url, title ->
        encodeUrlAndNavigateToWebView(
            url = url,
            title = title,
            navController = navController
        )
    }
    val popBackStack: (route: String, inclusive: Boolean) -> Unit = { route, inclusive ->
        navController.popBackStack(
            route = route,
            inclusive = inclusive,
        )
    }
    // The Unit key starts collection once. collectLatest cancels the handling of a deeplink still
    // in progress when a newer one arrives.
    LaunchedEffect(key1 = Unit) {
        FirebaseEventFlows.fcmDeeplinkFlow.collectLatest(NavigateFcmRouteEffect(navController))
    }
    // Keying on both halves of the pair restarts the effect whenever either half changes. This
    // includes the change back to null after the reset below, at which point the condition simply
    // fails.
    LaunchedEffect(key1 = uiState.unAuthorizedError?.first,
        key2 = uiState.unAuthorizedError?.second) {
        if (uiState.unAuthorizedError?.first == true && !uiState.unAuthorizedError?.second.isNullOrBlank()) {
            uiState.unAuthorizedError?.second?.let {
                onNavigateToScreenWithPopUp(
                    it,
                    "Splash"
                )
                // Clearing the error means the same flag and route pair arriving later changes the
                // keys again, so it navigates again.
                model.uiState.emit(model.uiState.value.copy(unAuthorizedError = null))
            }
        }
    }
    LaunchedEffect(key1 = Unit) {
        FirebaseEventFlows.foregroundFcmMessage.collectLatest { remoteMessage ->
            FcmForegroundMessageEffect(
                dorbenorAppViewModel = model,
                fcmForegroundMessage = fcmMessage,
                isMessageFromWebEngage = messageFromWebengage,
                webEngageFcmForegroundMessage = webEngageMessage,
                showFcmForegroundMessageDialog = fcmDialog,
            )(remoteMessage)
        }
    }

    // Providing null turns off the overscroll effect for the whole app content.
    CompositionLocalProvider(LocalOverscrollConfiguration provides null) {
        Box(
            modifier = Modifier
                .navigationBarsPadding(),
            contentAlignment = Alignment.Center
        ) {
            NavHost(
                navController = navController,
                startDestination = startDestination
            ) {
                NavGraphBuilderContent(
                    onBack = onBack,
                    onNavigateToScreen = onNavigateToScreen,
                    onLaunchBrowser = onLaunchBrowser,
                    onNavigateToScreenWithPopUp = onNavigateToScreenWithPopUp,
                    onNavigateToWebView = onNavigateToWebView,
                    navController = navController,
                    goToStoreAfterPaymentPressed = goToStoreAfterPaymentPressed,
                    popBackStack = popBackStack
                )(this)

            }
            // Drawn after the NavHost in the same Box, so alerts sit on top of whatever screen is
            // showing, pinned below the status bar.
            LazyColumn(
                modifier = Modifier
                    .align(Alignment.TopCenter)
                    .statusBarsPadding()
                    .graphicsLayer(),
                contentPadding = PaddingValues(24.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {

                AlertListContent(uiState = uiStateHolder, dorbenorAppViewModel = model)(this)

            }
            // This null check is what the !! reads below rely on. fcmMessage must be set even when
            // the text comes from WebEngage.
            if (fcmDialog.value && fcmMessage.value != null) {
                val title = if (!messageFromWebengage.value) fcmMessage.value!!.notification?.title
                else webEngageMessage.value?.title

                val description =
                    if (!messageFromWebengage.value) fcmMessage.value!!.notification?.body else webEngageMessage.value?.message
                val image =
                    if (!messageFromWebengage.value) fcmMessage.value!!.notification?.imageUrl?.toString() else webEngageMessage.value?.expandableDetails?.image
                // The confirm button appears only when there is somewhere to go. That means an FCM
                // "route" data entry, or a WebEngage cta actionLink.
                val hasIntent =
                    if (!messageFromWebengage.value) fcmMessage.value!!.data["route"] != null
                    else webEngageMessage.value?.cta?.actionLink != null
                CustomDialog(
                    title = title,
                    description = description,
                    bannerUrl = image,
                    onDismiss = {
                        DismissFcmDialogAction(showFcmForegroundMessageDialog = fcmDialog)()
                    },
                    showConfirmButton = hasIntent,
                    onConfirm = {
                        FcmForegroundMessageHandler(
                            isMessageFromWebEngage = messageFromWebengage,
                            fcmForegroundMessage = fcmMessage,
                            navController = navController,
                            webEngageFcmForegroundMessage = webEngageMessage,
                            showFcmForegroundMessageDialog = fcmDialog
                        )()

                    },
                    dismissible = true
                )
            }

        }
    }
}

/**
 * The branches are checked in order: webview, then a deep link declared in the graph, then an
 * external view intent.
 */
internal fun navigateBasedOnFcmMessageRoute(navController: NavHostController, route: String) {
    // contains is case-sensitive and matches "webview" anywhere in the route, not only at the
    // start.
    if(route.contains("webview")) {
        // Everything after the first nine characters is treated as the URL to open.
        val url = route.substring(9)
        encodeUrlAndNavigateToWebView(
            url = url,
            navController = navController
        )
    }else if (navController.graph.hasDeepLink(route.toUri())) {
        navController.navigate(route.toUri())
    } else {
        // no screen has this address (a WebEngage ".../browser/<url>" link, decoded): the browser opens it
        navController.context.startActivity(Intent(Intent.ACTION_VIEW, route.toUri()))
    }
}

fun encodeUrlAndNavigateToWebView(
    url: String,
    navController: NavController,
    title: String? = null,
) {
    val encodedUrl = URLEncoder.encode(url, "UTF-8")
    val route = "WebView/$encodedUrl"
    // A null or blank title omits the query entirely, so the WebView destination receives no title
    // argument.
    navController.navigate(
        if (title.isNullOrBlank()) route else "$route?title=$title"
    )
}
