/*
 * Login code entry screen. It shows a prompt with the phone number, a code input, an optional
 * referrer input and a login button, all driven by AuthenticationViewModel's uiState. The
 * keyboard's Done action and the button share one submit handler. When the view model sets a
 * navigation destination, the screen navigates there and then clears it.
 */
package ir.dorbenor.authentication.presentation.screen

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import ir.dorbenor.authentication.presentation.viewModel.AuthenticationViewModel
import ir.dorbenor.core.presentation.util.ConfigStatusBar
import ir.dorbenor.core.presentation.widget.OtpCodeInput
import ir.dorbenor.core.presentation.widget.RTLText
import ir.dorbenor.core.presentation.widget.SimpleTopBar
import ir.dorbenor.core.presentation.widget.button.CustomFillButton
import ir.dorbenor.core.theme.LocalDimensions
import ir.dorbenor.core.theme.LocalTypography

// Written for the build from its surviving pieces (the closures and singletons beside it): the 5-digit
// login code, the referrer code when the feature is on, and the login button.
@Composable
fun AuthenticationScreen(
    viewModel: AuthenticationViewModel = hiltViewModel(),
    navController: NavController,
    phoneNumber: String,
) {
    ConfigStatusBar(true)
    // collectAsState recomposes the screen whenever the view model's state flow emits.
    val uiState = viewModel.uiState.collectAsState()
    val coroutineScope = rememberCoroutineScope()
    val keyboard = LocalSoftwareKeyboardController.current
    // True while the referrer input holds focus. The code input is asked to take focus only when
    // this is false, so the two inputs do not compete for focus.
    val referrerInputFocusState = remember { mutableStateOf(false) }
    // A single submit action is built from the keyboard, view model and phone number, then reused
    // by the referrer field's Done key and the login button.
    val onKeyboardActionDone = AuthenticationScreenAuthenticationScreenClosure4x1x2(keyboard, viewModel, phoneNumber)

    // Keyed on the destination, so the effect reruns only when that value changes. After
    // navigating, it emits a copy with a null destination, which prevents navigating again on
    // recomposition or on returning to this screen.
    LaunchedEffect(uiState.value.navigationDestination) {
        uiState.value.navigationDestination?.let { destination ->
            navController.navigate(destination)
            viewModel.uiState.emit(viewModel.uiState.value.copy(navigationDestination = null))
        }
    }

    Scaffold(
        topBar = { SimpleTopBar(onNavigateBack = AuthenticationScreenAuthenticationScreenClosure3x1(navController)) }
    ) { paddingValues ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(paddingValues)
                .padding(LocalDimensions.current.paddingLarge),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            RTLText(
                text = "کد ورود پیامک شده به شماره $phoneNumber را وارد کنید",
                style = LocalTypography.current.content,
            )
            OtpCodeInput(
                modifier = Modifier.padding(top = LocalDimensions.current.paddingLarge),
                value = uiState.value.otpCode,
                onValueChanged = viewModel::onOtpCodeValueChanged,
                focused = !referrerInputFocusState.value,
            )
            // The referrer block appears only while the view model reports the feature as
            // available. It receives the focus flag and the submit action, so its Done key also
            // logs in.
            AnimatedVisibility(
                visible = uiState.value.isReferrerCodeFeatureAvailable,
                content = AuthenticationScreenAuthenticationScreenClosure4x1x1(
                    uiState,
                    referrerInputFocusState,
                    viewModel::onReferrerCodeValueChanged,
                    coroutineScope,
                    onKeyboardActionDone,
                ),
            )
            // forceLoading mirrors uiState.isLoading, so the button shows progress while the login
            // request runs.
            CustomFillButton(
                modifier = Modifier.padding(top = LocalDimensions.current.paddingLarge),
                onClick = onKeyboardActionDone,
                forceLoading = uiState.value.isLoading,
                text = "ورود",
            )
        }
    }
}
