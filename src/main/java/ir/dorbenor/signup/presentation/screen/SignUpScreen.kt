/*
 * Asks for a mobile number and requests a login code. The field, the keyboard's Done action, a
 * hardware key handler and the button all lead to one shared callback built from SignUpViewModel.
 * The view model's uiState feeds the field's text and the button's loading state. A LaunchedEffect
 * watches that state's navigationDestination and hands navigation back to the view model with the
 * NavController.
 */
package ir.dorbenor.signup.presentation.screen

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.key.onKeyEvent
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import ir.dorbenor.R
import ir.dorbenor.core.presentation.util.ConfigStatusBar
import ir.dorbenor.core.presentation.widget.RTLText
import ir.dorbenor.core.presentation.widget.SimpleIcon
import ir.dorbenor.core.presentation.widget.TextInput
import ir.dorbenor.core.presentation.widget.button.CustomFillButton
import ir.dorbenor.core.theme.LocalColors
import ir.dorbenor.core.theme.LocalDimensions
import ir.dorbenor.core.theme.LocalTypography
import ir.dorbenor.signup.presentation.viewModel.SignUpViewModel

// Written for the build from its surviving pieces (the closures and ComposableSingletons beside it):
// the mobile number field and the button that asks for a login code.
@Composable
fun SignUpScreen(
    signUpViewModel: SignUpViewModel = hiltViewModel(),
    navController: NavController,
) {
    ConfigStatusBar(true)
    // Collected as Compose state, so phone text, loading flag and destination changes each
    // recompose the screen.
    val uiState = signUpViewModel.uiState.collectAsState()
    val coroutineScope = rememberCoroutineScope()
    val focusManager = LocalFocusManager.current
    // One callback object is shared by the IME Done closure, the key-event closure and the button,
    // so every route starts the same request.
    val onKeyboardActionDone = SignUpScreenSignUpScreenClosure2x1x3(signUpViewModel)

    // Keyed on navigationDestination, so the effect restarts only when that value changes. Setting
    // the same non-null destination again does not navigate twice.
    LaunchedEffect(uiState.value.navigationDestination) {
        // The null check skips the initial state and any state without a destination.
        if (uiState.value.navigationDestination != null) {
            signUpViewModel.navigateToDestination(navController)
        }
    }

    // The Scaffold's insets are applied first, and the large padding is added inside them.
    Scaffold { paddingValues ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(paddingValues)
                .padding(LocalDimensions.current.paddingLarge),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            SimpleIcon(resourceId = R.drawable.ic_logo_fa_with_text, iconTint = LocalColors.current.iBlueDark)
            RTLText(
                text = "برای ورود، شماره موبایل خود را وارد کنید",
                modifier = Modifier.padding(vertical = LocalDimensions.current.paddingLarge),
                style = LocalTypography.current.content,
            )
            // Text comes only from uiState, so a keystroke shows only after onPhoneNumberChanged
            // updates the state. maxLength 11 fits an eleven-digit mobile such as 09120000023.
            TextInput(
                value = uiState.value.phoneNumber,
                onValueChange = signUpViewModel::onPhoneNumberChanged,
                textFieldModifier = Modifier.onKeyEvent(
                    SignUpScreenSignUpScreenClosure2x1x2(coroutineScope, focusManager, onKeyboardActionDone)
                ),
                label = `ComposableSingletons$SignUpScreenKt`.mobileNumberLabel,
                leadingIcon = `ComposableSingletons$SignUpScreenKt`.phoneIcon,
                keyboardOptions = KeyboardOptions(
                    imeAction = ImeAction.Done,
                    keyboardType = KeyboardType.Phone,
                ),
                keyboardActions = KeyboardActions(
                    onDone = SignUpScreenSignUpScreenClosure2x1x1(coroutineScope, focusManager, onKeyboardActionDone)
                ),
                singleLine = true,
                maxLength = 11,
            )
            // forceLoading mirrors isLoading, so the button shows progress while the request is in
            // flight.
            CustomFillButton(
                modifier = Modifier.padding(top = LocalDimensions.current.paddingLarge),
                onClick = onKeyboardActionDone,
                forceLoading = uiState.value.isLoading,
                text = "دریافت کد ورود",
            )
        }
    }
}
