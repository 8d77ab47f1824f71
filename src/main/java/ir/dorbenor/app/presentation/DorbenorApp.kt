package ir.dorbenor.app.presentation

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.gestures.LocalOverScrollConfiguration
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

@Composable
fun DorbenorApp(
    model: DorbenorAppViewModel = hiltViewModel(),
    startDestination: String = "Splash",
    goToStoreAfterPaymentPressed: () -> Unit
) {
    val navController: NavHostController = rememberNavController()

    // datadog
    NavigationViewTrackingEffect(
        navController = navController,
        trackArguments = true,
        destinationPredicate = AcceptAllNavDestinations()
    )

    val uiState by model.uiState.collectAsState()

    // fcm message
    val fcmMessage = remember { mutableStateOf<RemoteMessage?>(null) }
    val fcmDialog = remember { mutableStateOf(false) }
    val messageFromWebengage = remember { mutableStateOf(false) }
    val webEngageMessage = remember { mutableStateOf<WebEngageModel?>(null) }

    val context = LocalContext.current
    val onBack: () -> Unit = {
        navController.navigateUp()
    }
    val onNavigateToScreen: (route: String) -> Unit = {
        navController.navigate(it)
    }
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
    LaunchedEffect(key1 = Unit) {
        FirebaseEventFlows.fcmDeeplinkFlow.collectLatest { routeTo ->
            navigateBasedOnFcmMessageRoute(navController = navController, routeTo = routeTo)
        }
    }
    LaunchedEffect(key1 = uiState.unAuthorizedError?.first,
        key2 = uiState.unAuthorizedError?.second) {
        if (uiState.unAuthorizedError?.first == true && !uiState.unAuthorizedError?.second.isNullOrBlank()) {
            uiState.unAuthorizedError?.second?.let {
                onNavigateToScreenWithPopUp(
                    it,
                    "Splash"
                )
            }
        }
    }
    LaunchedEffect(key1 = Unit) {
        FirebaseEventFlows.foregroundFcmMessage.collectLatest { remoteMessage ->
            handleForegroundFcmMessage(
                model = model,
                fcmMessage = fcmMessage,
                messageFromWebengage = messageFromWebengage,
                webEngageMessage = webEngageMessage,
                fcmDialog = fcmDialog,
                remoteMessage = remoteMessage
            )
        }
    }

    CompositionLocalProvider(LocalOverScrollConfiguration provides null) {
        Box(
            modifier = Modifier
                .navigationBarsPadding(),
            contentAlignment = Alignment.Center
        ) {
            NavHost(
                navController = navController,
                startDestination = startDestination
            ) {
                appNavGraph(
                    onBack = onBack,
                    onNavigateToScreen = onNavigateToScreen,
                    onLaunchBrowser = onLaunchBrowser,
                    onNavigateToScreenWithPopUp = onNavigateToScreenWithPopUp,
                    onNavigateToWebView = onNavigateToWebView,
                    navController = navController,
                    goToStoreAfterPaymentPressed = goToStoreAfterPaymentPressed,
                    popBackStack = popBackStack
                )

            }
            LazyColumn(
                modifier = Modifier
                    .align(Alignment.TopCenter)
                    .statusBarsPadding()
                    .graphicsLayer(),
                contentPadding = PaddingValues(24.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {

                lazyColumnContent(uiState = uiState, model = model)

            }
            if (fcmDialog.value && fcmMessage.value != null) {
                val title = if (!messageFromWebengage.value) fcmMessage.value!!.notification?.title
                else webEngageMessage.value?.title

                val description =
                    if (!messageFromWebengage.value) fcmMessage.value!!.notification?.body else webEngageMessage.value?.message
                val image =
                    if (!messageFromWebengage.value) fcmMessage.value!!.notification?.imageUrl?.toString() else webEngageMessage.value?.expandableDetails?.image
                val hasIntent =
                    if (!messageFromWebengage.value) fcmMessage.value!!.data["route"] != null
                    else webEngageMessage.value?.cta?.actionLink != null
                CustomDialog(
                    title = title,
                    description = description,
                    image = image,
                    onDismiss = {
                        dismissFcmDialog(dialogOpen = fcmDialog)
                    },
                    withIntent = hasIntent,
                    onConfirm = {
                        confirmFcmDialog(
                            messageFromWebengage = messageFromWebengage,
                            fcmMessage = fcmMessage,
                            navController = navController,
                            webEngageMessage = webEngageMessage,
                            dialogOpen = fcmDialog
                        )

                    },
                    cancelable = true,
                    dismissOnClickOutside = true
                )
            }

        }
    }
}

private fun navigateBasedOnFcmMessageRoute(navController: NavHostController, routeTo: String) {
    if(routeTo.contains("webview")) {
        val url = routeTo.substring(9)
        encodeUrlAndNavigateToWebView(
            url = url,
            navController = navController
        )
    }else {
        navController.navigate(routeTo.toUri())
    }
}

fun encodeUrlAndNavigateToWebView(
    url: String,
    navController: NavController,
    title: String? = null,
) {
    val encodedUrl = URLEncoder.encode(url, "UTF-8")
    val route = "WebView/$encodedUrl"
    navController.navigate(
        if (title.isNullOrBlank()) route else "$route?title=$title"
    )
}
