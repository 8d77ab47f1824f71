/*
 * Builds the lazy-list item that shows the last-name text input on the profile screen. The
 * returned composable lambda reads the profile from the shared State on each composition, and uses
 * an empty string when the profile or its last name is null. Edits, the placeholder and keyboard
 * actions go to helper lambdas built from the view model, the shared profile state and the email
 * and first-name focus requesters. Focus events on both the outer and inner modifiers are handed,
 * with the coroutine scope and bring-into-view requester, to helpers that act on them.
 */
package ir.dorbenor.profile.presentation.screen

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusOrder
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusEvent
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType

import ir.dorbenor.R
import ir.dorbenor.core.presentation.widget.TextInput
import ir.dorbenor.core.theme.LocalColors
import ir.dorbenor.core.theme.LocalDimensions
import ir.dorbenor.profile.presentation.viewModel.ProfileUiState
import ir.dorbenor.profile.presentation.viewModel.ProfileViewModel

import kotlinx.coroutines.CoroutineScope

/**
 * All dependencies come in as parameters so the returned lambda captures them and stays free of
 * its own state. lastNameRequester is attached to the inner text field, so a requestFocus call on
 * it from elsewhere focuses this input. The field is one line, holds at most 25 characters and
 * shows a Next IME action. The label is iGreyDark only when lastName is non-null and non-empty:
 * null or "" give iGreyLight, while "A" gives iGreyDark.
 */
@OptIn(ExperimentalFoundationApi::class)
fun ProfileScreenProfileScreenClosure3x2x1x1x2(
    profileState: State<ProfileUiState>,
    lastNameRequester: FocusRequester,
    coroutineScope: CoroutineScope,
    bringIntoViewRequester: BringIntoViewRequester,
    emailRequester: FocusRequester,
    firstNameRequester: FocusRequester,
    profileViewModel: ProfileViewModel
): @Composable LazyItemScope.() -> Unit = {
        val lastNameState = profileState.value.profile.value?.lastName ?: ""

        TextInput(
            value = lastNameState,
            onValueChange = ProfileScreenProfileScreenClosure3x2x1x1x2x6(profileViewModel),
            label = { Text(text = stringResource(R.string.last_name)) },
            placeholder = { ProfileScreenProfileScreenClosure3x2x1x1x2x7(profileState)() },
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Text, imeAction = ImeAction.Next),
            keyboardActions = KeyboardActions(
                onNext = ProfileScreenProfileScreenClosure3x2x1x1x2x2(emailRequester),
                onPrevious = ProfileScreenProfileScreenClosure3x2x1x1x2x3(firstNameRequester)
            ),
            singleLine = true,
            maxLines = 1,
            // Darker background once a non-empty last name is present
            labelColor = if (profileState.value.profile.value?.lastName != null && profileState.value.profile.value?.lastName?.isEmpty() != true)
                LocalColors.current.iGreyDark
            else LocalColors.current.iGreyLight,
            maxLength = 25,
            modifier = Modifier
                .padding(
                    horizontal = LocalDimensions.current.paddingLarge,
                    vertical = LocalDimensions.current.paddingSmall
                )
                .onFocusEvent(
                    ProfileScreenProfileScreenClosure3x2x1x1x2x1(
                        coroutineScope,
                        bringIntoViewRequester
                    )
                ),
            textFieldModifier = Modifier
                .focusRequester(lastNameRequester)
                .focusOrder(lastNameRequester, ProfileScreenProfileScreenClosure3x2x1x1x2x4(emailRequester, lastNameRequester))
                .onFocusEvent(
                    ProfileScreenProfileScreenClosure3x2x1x1x2x5(
                        coroutineScope,
                        bringIntoViewRequester
                    )
                )
        )
    }
