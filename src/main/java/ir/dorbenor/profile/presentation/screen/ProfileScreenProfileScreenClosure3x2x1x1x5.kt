/*
 * Renders the national-code row of a lazy profile list as one composable item. It reads the
 * current profile from the shared UI state to get the field text and a label colour. It then wires
 * a single-line numeric TextInput to focus requesters, keyboard actions and a view-model callback.
 * Edits leave through the onValueChange object built around the view model. Next and previous
 * moves only land if the IBAN and email requesters are attached to other focusable fields.
 */
package ir.dorbenor.profile.presentation.screen

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.focusOrder
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.onFocusEvent
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType

import ir.dorbenor.core.presentation.widget.TextInput
import ir.dorbenor.core.theme.LocalColors
import ir.dorbenor.core.theme.LocalDimensions
import ir.dorbenor.profile.presentation.viewModel.ProfileUiState
import ir.dorbenor.profile.presentation.viewModel.ProfileViewModel

import kotlinx.coroutines.CoroutineScope

/**
 * The opt-in is required because BringIntoViewRequester is an experimental foundation API.
 */
@OptIn(ExperimentalFoundationApi::class)
class ProfileScreenProfileScreenClosure3x2x1x1x5(
    private val profileState: State<ProfileUiState>,
    private val nationalCodeRequester: FocusRequester,
    private val coroutineScope: CoroutineScope,
    private val bringIntoViewRequester: BringIntoViewRequester,
    private val ibanRequester: FocusRequester,
    private val emailRequester: FocusRequester,
    private val profileViewModel: ProfileViewModel,
) : @Composable (LazyItemScope) -> Unit {
    /**
     * The LazyItemScope argument is never used. Reading profileState.value here makes the item
     * recompose whenever the UI state changes.
     */
    @Composable
    override fun invoke(item: LazyItemScope) {
        // orEmpty maps both a missing profile and a null code to "", so TextInput always gets a
        // non-null string.
        val nationalCodeValue = profileState.value.profile.value?.nationalCode.orEmpty()
        // Dimmed text colour while no national code has been entered
        val nationalCodeColor =
            if (profileState.value.profile.value?.nationalCode == null ||
                profileState.value.profile.value
                    ?.nationalCode
                    .isNullOrEmpty()
            ) {
                // A null profile, a null code and an empty string all reach this branch, because
                // isNullOrEmpty covers all three.
                LocalColors.current.iGreyLight
            } else {
                LocalColors.current.iGreyDark
            }

        // Handles focus events on the padded outer container, using the same scope and requester
        // as the text field's own handler below.
        val nationalCodeFocusListener =
            ProfileScreenProfileScreenClosure3x2x1x1x5x1(
                coroutineScope,
                bringIntoViewRequester,
            )

        // Holds only the IBAN requester and is used as the IME onNext action.
        val moveToIban = ProfileScreenProfileScreenClosure3x2x1x1x5x2(ibanRequester)
        // Holds only the email requester and is used as the onPrevious action.
        val goBackToEmail = ProfileScreenProfileScreenClosure3x2x1x1x5x3(emailRequester)

        // A number keyboard with ImeAction.Next, singleLine and maxLength = 10 are all handed to
        // TextInput together. Any change to the allowed length belongs here.
        TextInput(
            value = nationalCodeValue,
            onValueChange = ProfileScreenProfileScreenClosure3x2x1x1x5x6(profileViewModel), // (String) -> Unit
            modifier =
                Modifier
                    .padding(
                        horizontal = LocalDimensions.current.paddingLarge,
                        vertical = LocalDimensions.current.paddingSmall,
                    ).onFocusEvent(nationalCodeFocusListener),
            textFieldModifier =
                Modifier
                    .focusRequester(nationalCodeRequester)
                    .focusOrder(
                        nationalCodeRequester,
                        ProfileScreenProfileScreenClosure3x2x1x1x5x4(ibanRequester, emailRequester),
                    ).onFocusEvent(
                        ProfileScreenProfileScreenClosure3x2x1x1x5x5(
                            coroutineScope,
                            bringIntoViewRequester,
                        ),
                    ),
            label = { ComposableSingletonsProfileScreenKtClosure13() },
            trailingIcon = { ComposableSingletonsProfileScreenKtClosure10() },
            keyboardOptions =
                KeyboardOptions(
                    keyboardType = KeyboardType.Number,
                    imeAction = ImeAction.Next,
                ),
            keyboardActions =
                KeyboardActions(
                    onNext = moveToIban,
                    onPrevious = goBackToEmail,
                ),
            singleLine = true,
            maxLines = 1,
            labelColor = nationalCodeColor,
            maxLength = 10,
        )
    }
}
