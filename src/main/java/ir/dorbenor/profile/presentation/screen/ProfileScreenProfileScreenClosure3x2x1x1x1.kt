/*
 * Renders one lazy-list item: a single-line text input bound to the profile's first name. Each
 * composition reads the current UI state to choose the shown text and the label colour. Every edit
 * is handed to the view model by launching a coroutine in its viewModelScope. Focus is wired
 * through the shared objects held by the constructor: the field registers firstNameRequester,
 * builds its focus order and IME Next action from lastNameRequester, and attaches focus-event
 * handlers built from coroutineScope and bringIntoViewRequester.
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
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusOrder
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusEvent
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.lifecycle.viewModelScope
import ir.dorbenor.core.presentation.widget.RTLText
import ir.dorbenor.core.presentation.widget.TextInput
import ir.dorbenor.core.theme.LocalColors
import ir.dorbenor.core.theme.LocalDimensions
import ir.dorbenor.core.theme.LocalTypography
import ir.dorbenor.profile.presentation.viewModel.ProfileUiState
import ir.dorbenor.profile.presentation.viewModel.ProfileViewModel
import ir.dorbenor.profile.presentation.viewModel.ProfileViewModelSetFirstNameClosure
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * LazyItemScope lambda for the first name field.
 * Creates the first name text field with focus management.
 *
 * @param profileState State of profile for name values.
 * @param firstNameRequester FocusRequester for first name field.
 * @param coroutineScope CoroutineScope for focus management.
 * @param bringIntoViewRequester BringIntoViewRequester for keyboard visibility.
 * @param lastNameRequester FocusRequester for last name field.
 * @param profileViewModel ViewModel for updating names.
 */
@OptIn(ExperimentalFoundationApi::class)
class ProfileScreenProfileScreenClosure3x2x1x1x1(
    private val profileState: State<ProfileUiState>,
    private val firstNameRequester: FocusRequester,
    private val coroutineScope: CoroutineScope,
    private val bringIntoViewRequester: BringIntoViewRequester,
    private val lastNameRequester: FocusRequester,
    private val profileViewModel: ProfileViewModel,
) : @Composable (LazyItemScope) -> Unit {
    /**
     * The LazyItemScope argument is ignored. Reading profileState.value during composition makes
     * Compose re-run this item whenever that state changes, so the text and colour follow the view
     * model.
     */
    @Composable
    override fun invoke(scope: LazyItemScope) {
        // Dark when a first name is filled in, light otherwise
        val labelColor =
            if (profileState.value.profile.value
                    ?.firstName
                    ?.isNotEmpty() == true
            ) {
                // Chosen only when firstName is non-null and has at least one character; for
                // example "A" gives the dark label.
                LocalColors.current.iGreyDark
            } else {
                // A null profile value, a null firstName and an empty string all land here, so
                // clearing the field brings back the light label.
                LocalColors.current.iGreyLight
            }
        // The value falls back to an empty string when profile or firstName is null. Each
        // keystroke starts its own coroutine, so nothing is awaited here and the new text reaches
        // the field only through profileState. Two onFocusEvent handlers are attached, one on the
        // outer modifier and one on textFieldModifier. ImeAction.Next pairs with the onNext
        // handler built from lastNameRequester, and the limit of 25 is passed to TextInput as
        // maxLength.
        TextInput(
            value = profileState.value.profile.value?.firstName.orEmpty(),
            onValueChange =
                {
                    profileViewModel.viewModelScope.launch(
                        block = ProfileViewModelSetFirstNameClosure(profileViewModel, it),
                    )
                },
            modifier =
                Modifier
                    .padding(horizontal = LocalDimensions.current.paddingLarge, vertical = LocalDimensions.current.paddingSmall)
                    .onFocusEvent(ProfileScreenProfileScreenClosure3x2x1x1x1x1(coroutineScope, bringIntoViewRequester)),
            textFieldModifier =
                Modifier
                    .focusRequester(firstNameRequester)
                    .focusOrder(firstNameRequester, ProfileScreenProfileScreenClosure3x2x1x1x1x3(lastNameRequester))
                    .onFocusEvent(ProfileScreenProfileScreenClosure3x2x1x1x1x4(coroutineScope, bringIntoViewRequester)),
            label = {
                RTLText(
                    text = "نام",
                    style = LocalTypography.current.contentSmall,
                )
            },
            placeholder = {
                RTLText(
                    text = "نام",
                    style = LocalTypography.current.contentSmall,
                )
            },
            keyboardOptions =
                KeyboardOptions(
                    autoCorrect = false,
                    keyboardType = KeyboardType.Text,
                    imeAction = ImeAction.Next,
                ),
            keyboardActions =
                KeyboardActions(
                    onNext = ProfileScreenProfileScreenClosure3x2x1x1x1x2(lastNameRequester),
                ),
            singleLine = true,
            maxLines = 1,
            labelColor = labelColor,
            maxLength = 25,
        )
    }
}
