/*
 * Renders the email text field of a lazy list as a composable lambda object, reading the current
 * profile from the shared UI state and sending edits to the view model through a separate change
 * handler. Focus moves forward to the national code field and back to the last name field. That
 * route is set twice, once as keyboard actions and once as focus order, so both paths lead to the
 * same neighbours. Whenever the outer container or the inner text field gains focus, the shared
 * requester scrolls the item into view.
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
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import ir.dorbenor.core.presentation.widget.TextInput
import ir.dorbenor.core.theme.LocalColors
import ir.dorbenor.core.theme.LocalDimensions
import ir.dorbenor.profile.presentation.viewModel.ProfileUiState
import ir.dorbenor.profile.presentation.viewModel.ProfileViewModel
import kotlinx.coroutines.CoroutineScope

@OptIn(ExperimentalFoundationApi::class)
class ProfileScreenProfileScreenClosure3x2x1x1x3(
    private val profileState: State<ProfileUiState>,
    private val emailRequester: FocusRequester,
    private val coroutineScope: CoroutineScope,
    private val bringIntoViewRequester: BringIntoViewRequester,
    private val nationalCodeRequester: FocusRequester,
    private val lastNameRequester: FocusRequester,
    private val profileViewModel: ProfileViewModel
) : @Composable (LazyItemScope) -> Unit
{
    @Composable
    override fun invoke(itemScope: LazyItemScope)
    {
        TextInput(
            value = profileState.value.profile.value?.email.orEmpty(),
            onValueChange = ProfileScreenProfileScreenClosure3x2x1x1x3x6(profileViewModel),
            labelColor = if (profileState.value.profile.value?.nationalCode == null || profileState.value.profile.value?.nationalCode?.length == 0) LocalColors.current.iGreyLight else LocalColors.current.iGreyDark,
            modifier = Modifier
                .padding(
                    horizontal = LocalDimensions.current.paddingLarge,
                    vertical = LocalDimensions.current.paddingSmall,
                )
                .onFocusEvent(ProfileScreenProfileScreenClosure3x2x1x1x3x1(coroutineScope, bringIntoViewRequester)),
            keyboardOptions = KeyboardOptions(
                keyboardType = KeyboardType.Email,
                imeAction = ImeAction.Next
            ),
            keyboardActions = KeyboardActions(
                onNext = ProfileScreenProfileScreenClosure3x2x1x1x3x2(nationalCodeRequester),
                onPrevious = ProfileScreenProfileScreenClosure3x2x1x1x3x3(lastNameRequester),

            ),
            textFieldModifier = Modifier
                .focusRequester(emailRequester)
                .focusOrder(emailRequester, ProfileScreenProfileScreenClosure3x2x1x1x3x4(nationalCodeRequester, lastNameRequester))
                .onFocusEvent(ProfileScreenProfileScreenClosure3x2x1x1x3x5(coroutineScope, bringIntoViewRequester)),
            label = { Text(text = "Email") },
            placeholder = { Text(text = "name@example.com") },
            enabled = true,
            minLines = 1,
            maxLength = 50,
        )
    }
}
