/*
 * Builds the content lambda for the profile screen's scaffold: a full-size box that shrinks with
 * the on-screen keyboard and holds a lazy list of form rows, with a submit button drawn over the
 * list's bottom edge. Most rows come from sibling closure factories. The IBAN row is built inline.
 * All rows read the same `profileState` and send edits to `profileViewModel`. Each focusable row
 * is given its own `FocusRequester` and its neighbours' requesters so that focus order chains the
 * fields together. `coroutineScope` and `bringIntoViewRequester` are shared by every focus handler
 * so that a focused field can be scrolled into view.
 */
package ir.dorbenor.profile.presentation.screen

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CalendarMonth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusOrder
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusEvent
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp

import ir.dorbenor.R
import ir.dorbenor.core.presentation.widget.TextInput
import ir.dorbenor.core.presentation.widget.button.CustomFillButton
import ir.dorbenor.core.theme.LocalColors
import ir.dorbenor.core.theme.LocalDimensions
import ir.dorbenor.profile.presentation.viewModel.ProfileUiState
import ir.dorbenor.profile.presentation.viewModel.ProfileViewModel

import kotlinx.coroutines.CoroutineScope

/**
 * The opt-in is needed because `BringIntoViewRequester`, used by the focus handlers, is marked
 * `ExperimentalFoundationApi` in Compose foundation.
 */
@OptIn(ExperimentalFoundationApi::class)
fun ProfileScreenProfileScreenClosure3x2(
    profileState: State<ProfileUiState>,
    firstNameRequester: FocusRequester,
    coroutineScope: CoroutineScope,
    bringIntoViewRequester: BringIntoViewRequester,
    lastNameRequester: FocusRequester,
    profileViewModel: ProfileViewModel,
    emailRequester: FocusRequester,
    nationalCodeRequester: FocusRequester,
    ibanRequester: FocusRequester,
    focusManager: FocusManager,
    registerButtonRequester: FocusRequester,
): @Composable ((PaddingValues) -> Unit) = { innerPadding ->
    Box(
        modifier = Modifier
            .fillMaxSize()
            .imePadding(),
        contentAlignment = Alignment.BottomCenter
    ) {
        // The list fills the box, so the box's bottom-centre alignment only places the button. The
        // button is emitted after the list, so it is drawn on top of it. Because `imePadding`
        // shrinks the box, the button moves up above the keyboard.
        LazyColumn(
            modifier = Modifier.fillMaxSize(),
        ) {
            item { ProfileHeaderItem() }
            // The factory returns a lambda with a `LazyItemScope` receiver. Calling it with `this`
            // runs it inside this item's scope.
            item(
                content = { ProfileScreenProfileScreenClosure3x2x1x1x1(
                    profileState,
                    firstNameRequester,
                    coroutineScope,
                    bringIntoViewRequester,
                    lastNameRequester,
                    profileViewModel
                )(this) }
            )
            // This factory's result is passed directly as `content`, so it must already have the
            // item-content type rather than being wrapped and invoked like the neighbouring rows.
            item(
                content = ProfileScreenProfileScreenClosure3x2x1x1x2(
                    profileState,
                    lastNameRequester,
                    coroutineScope,
                    bringIntoViewRequester,
                    emailRequester,
                    firstNameRequester,
                    profileViewModel
                )
            )
            item(
                content = { ProfileScreenProfileScreenClosure3x2x1x1x3(
                    profileState,
                    emailRequester,
                    coroutineScope,
                    bringIntoViewRequester,
                    nationalCodeRequester,
                    lastNameRequester,
                    profileViewModel
                )(this) }
            )
            // This row gets only the state and no requesters, so none of the focus wiring built
            // here includes it.
            item(content = { ProfileScreenProfileScreenClosure3x2x1x1x4(profileState)(this) })
            item(
                content = { ProfileScreenProfileScreenClosure3x2x1x1x5(
                    profileState,
                    nationalCodeRequester,
                    coroutineScope,
                    bringIntoViewRequester,
                    ibanRequester,
                    emailRequester,
                    profileViewModel
                )(this) }
            )
            // Unlike the other rows, this one is composed inline and reads `LocalColors` and
            // `LocalDimensions` from the item's own composition.
            item {
                // Darker icon once a non-empty IBAN is present
                val iconColor = if (profileState.value.profile.value?.iban != null &&
                    profileState.value.profile.value?.iban?.isEmpty() != true
                ) {
                    // The condition holds only for a non-null, non-empty IBAN. For example, null
                    // gives the light colour, "" gives the light colour, and "IR12" gives the dark
                    // colour. The chosen colour is passed below as `labelColor`.
                    LocalColors.current.iGreyDark
                } else {
                    LocalColors.current.iGreyLight
                }
                // A missing profile or IBAN is shown as "", so the field never receives null. Two
                // focus-event handlers are attached from separate factories: one on the outer
                // wrapper and one on the inner text field. The focus order links this field to the
                // register button's requester and to the national-code requester. The leading icon
                // has a null content description, so accessibility services skip it. The trailing
                // icon comes from a factory that is invoked immediately with the current state.
                // The Done action calls a handler built from `focusManager`. `maxLength` is given
                // as 24.
                TextInput(
                    value = profileState.value.profile.value?.iban ?: "",
                    onValueChange = ProfileScreenProfileScreenClosure3x2x1x1x6x5(profileViewModel),
                    modifier = Modifier
                        .padding(
                            horizontal = LocalDimensions.current.paddingLarge,
                            vertical = LocalDimensions.current.paddingSmall
                        )
                        .onFocusEvent(
                            ProfileScreenProfileScreenClosure3x2x1x1x6x1(coroutineScope, bringIntoViewRequester)
                        ),
                    textFieldModifier = Modifier
                        .focusRequester(ibanRequester)
                        .focusOrder(
                            ibanRequester,
                            ProfileScreenProfileScreenClosure3x2x1x1x6x3(registerButtonRequester, nationalCodeRequester)
                        )
                        .onFocusEvent(
                            ProfileScreenProfileScreenClosure3x2x1x1x6x4(coroutineScope, bringIntoViewRequester)
                        ),
                    placeholder = { Text(stringResource(R.string.profile_iban_input_label)) },
                    leadingIcon = {
                        Icon(
                            imageVector = Icons.Default.CalendarMonth,
                            contentDescription = null
                        )
                    },
                    trailingIcon = { ProfileScreenProfileScreenClosure3x2x1x1x6x6(profileState)() },
                    keyboardOptions = KeyboardOptions(
                        keyboardType = KeyboardType.Number,
                        imeAction = ImeAction.Done,
                    ),
                    keyboardActions = KeyboardActions(
                        onDone = ProfileScreenProfileScreenClosure3x2x1x1x6x2(focusManager)
                    ),
                    singleLine = true,
                    maxLines = 1,
                    labelColor = iconColor,
                    maxLength = 24,
                )
            }
            item { ProfileSpacer() }
        }

        // `updateProfile` is called with no arguments, so what it submits comes from the view
        // model itself, fed earlier by each field's `onValueChange`, rather than from this click
        // handler. The button label is a string literal rather than a string resource.
        CustomFillButton(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp),
            onClick = {
                profileViewModel.updateProfile()
            },
            text = "ثبت"
        )
    }
}
