/*
 * Builds the animated-visibility content for the optional referrer-code text field. It shows the
 * referrer code from the current UI state and passes each edit to onReferrerCodeValueChanged. It
 * records whether the field has focus in referrerInputFocusState. When the keyboard's Done key is
 * pressed, it runs the suspending done action in the given coroutine scope. The label and
 * placeholder come from shared composable singletons.
 */
package ir.dorbenor.authentication.presentation.screen

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import ir.dorbenor.authentication.presentation.viewModel.AuthenticationUiState
import ir.dorbenor.core.presentation.widget.TextInput
import ir.dorbenor.core.theme.LocalDimensions
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal fun AuthenticationScreenAuthenticationScreenClosure4x1x1(
	uiState : State<AuthenticationUiState>,
	referrerInputFocusState : MutableState<Boolean>,
	onReferrerCodeValueChanged : (String) -> Unit,
	coroutineScope : CoroutineScope,
	onKeyboardActionDone : suspend () -> Unit,
) : @Composable AnimatedVisibilityScope.() -> Unit = {
	val referrerCode = uiState.value.referrerCode

	val keyboardOptions =
		KeyboardOptions(
			imeAction = ImeAction.Done,
			keyboardType = KeyboardType.Text,
		)
	val keyboardActions =
		KeyboardActions(
			onDone = {
				coroutineScope.launch {
					// The action is launched in coroutineScope because KeyboardActions callbacks
					// cannot suspend, so the suspending action must run outside the click
					// callback.
					onKeyboardActionDone()
				}
			},
		)
	TextInput(
		value = referrerCode,
		onValueChange = onReferrerCodeValueChanged,
		modifier =
			Modifier
				.padding(
					start = LocalDimensions.current.paddingLarge,
					top = LocalDimensions.current.paddingMedium,
					end = LocalDimensions.current.paddingLarge,
				),
		textFieldModifier =
			Modifier
				.onFocusChanged {
					// Written on every focus change, so any code reading this shared state sees
					// when the field gains or loses focus.
					referrerInputFocusState.value = it.hasFocus
				},
		label = AuthenticationScreenComposableSingletons.referralCodeLabel,
		placeholder = AuthenticationScreenComposableSingletons.referralIcon,
		keyboardOptions = keyboardOptions,
		keyboardActions = keyboardActions,
		singleLine = true,
		maxLines = 1,
	)
}
