/*
 * Shows the splash screen: a full-screen animation, a footer with the current year, and either a
 * loading spinner or a retry button near the bottom. The screen collects SplashViewModel's uiState
 * flow and redraws from it. It moves to the next screen only once the state holds both a
 * destination and a finished animation. When the version check flags it, a forced or an optional
 * update dialog appears on top. The raw State holder is also passed to the dialog callbacks, so
 * they read the state at click time.
 */
package ir.dorbenor.splash.presentation.screen

import android.annotation.SuppressLint
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DontMemoize
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.BiasAlignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import ir.dorbenor.R
import ir.dorbenor.core.presentation.util.ConfigStatusBar
import ir.dorbenor.core.presentation.widget.CustomDialog
import ir.dorbenor.core.presentation.widget.CustomLoading
import ir.dorbenor.core.presentation.widget.button.CustomTextButton
import ir.dorbenor.core.theme.LocalTypography
import ir.dorbenor.splash.presentation.screen.widget.SplashMotion
import ir.dorbenor.splash.presentation.viewModel.SplashUiState
import ir.dorbenor.splash.presentation.viewModel.SplashViewModel
import java.util.Calendar

@SuppressLint("UnusedMaterialScaffoldPaddingParameter")
@Composable
fun SplashScreen(
    model: SplashViewModel = hiltViewModel(),
    navigateToScreen: (route: String) -> Unit,
    launchBrowser: (link: String) -> Unit
) {
    ConfigStatusBar()
    // Read from the device clock on every composition, so the footer always shows the current
    // year.
    val currentYear = Calendar.getInstance().get(Calendar.YEAR).toString()
    // Kept as a State object as well as delegated below, because the store-page helpers read
    // .value when a button is clicked, not a copy taken during composition.
    val uiStateHolder = model.uiState.collectAsState()
    val uiState by uiStateHolder

    val navigateDestination = uiState.navigateDestination
    val isMotionCompleted = uiState.isMotionCompleted
    // Keyed on both values, so whichever arrives second restarts the effect. For example, if the
    // destination is set while the motion is still false, nothing happens. When the motion later
    // completes, the effect reruns, sees both, and navigates.
    LaunchedEffect(navigateDestination, isMotionCompleted) {
        // isMotionCompleted is nullable, so comparing it with true treats null as not finished.
        if (uiState.navigateDestination != null && uiState.isMotionCompleted == true) {
            navigateToScreen(uiState.navigateDestination!!.route)
        }
    }
    Scaffold(modifier = Modifier.fillMaxSize()) {
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.TopStart
        ) {
            SplashMotion(
                modifier = Modifier.fillMaxSize(),
                res = R.raw.splash,
                // a new lambda per composition, as the app was compiled: after a retry resets the state, the
                // finished motion reports itself again (strong skipping would keep the first one)
                onMotionCompleted = @DontMemoize {
                    model.setMotionCompleted()
                }
            )
            Text(
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .padding(bottom = 16.dp),
                text = "Example Labs All Rights Reserved $currentYear",
                style = LocalTypography.current.content,
                color = Color.LightGray
            )
            val startUpError = uiState.startUpError
            // startUpError pairs a label (first) with a retry action (second). Null means start-up
            // is still running, so the spinner shows instead of the button.
            if (startUpError == null) {
                CustomLoading(
                    modifier = Modifier
                        .size(60.dp)
                        .align(BiasAlignment(0f, 0.9f)),
                )
            } else {
                CustomTextButton(
                    modifier = Modifier
                        .align(BiasAlignment(0f, 0.9f))
                        .wrapContentWidth(),
                    onClick = {
                        uiState.startUpError!!.second.invoke()
                    },
                    icon = `ComposableSingletons$SplashScreenKt`.refreshIcon,
                    text = startUpError.first
                )
            }
        }
        // The forced dialog is not dismissible and gets no onDismiss, so the only way out is the
        // confirm button to the store.
        if (uiState.showForceUpdateDialog!!) {
            CustomDialog(
                title = uiState.versionResponse?.title ?: "به\u200cروز رسانی",
                description = uiState.versionResponse?.message.orEmpty(),
                onConfirm = navigateToMarketOnStart(launchBrowser, uiStateHolder),
                showConfirmButton = true,
                confirmButtonText = "به\u200cروز رسانی",
                dismissible = false
            )
        }

        // The optional update dialog can be dismissed. Dismissal goes through the callback built
        // from the model, while confirming opens the store.
        if (uiState.showNeedsUpdateDialog!!) {
            CustomDialog(
                title = uiState.versionResponse?.title ?: "به\u200cروز رسانی",
                description = uiState.versionResponse?.message.orEmpty(),
                onDismiss = dismissNeedsUpdateAndNavigate(model),
                onConfirm = navigateToMarketOnRetry(launchBrowser, uiStateHolder),
                showConfirmButton = true,
                confirmButtonText = "به\u200cروز رسانی",
                dismissible = true
            )
        }
    }
}

// Opens the store page given by the version check response
internal fun navigateToApplicationMarketPage(launchBrowser: (String) -> Unit, uiState: State<SplashUiState>) {
    // Needs versionResponse and its downloadLink to be present when this is called. The value is
    // read at call time through the State holder.
    launchBrowser(uiState.value.versionResponse?.downloadLink!!)
}
