/*
 * Returns a lazy-list item that renders a numeric mileage field bound to the service being edited
 * in the add-service screen. Each edit is parsed and pushed to the view model through
 * updateServiceDetail, and the field re-reads mileage from uiState on recomposition. Focus is
 * wired both ways to the description field: the keyboard's Next action and the focus order each
 * move to descriptionRequester. When the field gains focus, it launches a coroutine that scrolls
 * it into view through the shared bringIntoViewRequester.
 */
package ir.dorbenor.carService.presentation.addService.screen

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
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import ir.dorbenor.R
import ir.dorbenor.carService.data.model.CarServiceModel
import ir.dorbenor.carService.presentation.addService.viewModel.AddServiceUiState
import ir.dorbenor.carService.presentation.addService.viewModel.AddServiceViewModel
import ir.dorbenor.core.presentation.widget.RTLText
import ir.dorbenor.core.presentation.widget.TextInput
import ir.dorbenor.core.theme.LocalColors
import ir.dorbenor.core.theme.LocalTypography
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@OptIn(ExperimentalFoundationApi::class)
internal fun MileageItem(
    uiState: State<AddServiceUiState>,
    mileageRequester: FocusRequester,
    descriptionRequester: FocusRequester,
    coroutineScope: CoroutineScope,
    bringIntoViewRequester: BringIntoViewRequester,
    viewModel: AddServiceViewModel,
): @Composable LazyItemScope.() -> Unit = {
    TextInput(
        value = uiState.value.currentService.value?.mileage?.toString().orEmpty(),
        keyboardActions = KeyboardActions(
            onNext = { descriptionRequester.requestFocus() }
        ),
        keyboardOptions = KeyboardOptions(
            keyboardType = KeyboardType.Number,
            imeAction = ImeAction.Next
        ),
        modifier = Modifier
            .padding(top = 16.dp)
            .focusRequester(mileageRequester)
            .focusOrder(mileageRequester) mileageFocusEvent@{
                // Directional Next focus from this field goes to the description field, matching
                // the keyboard's onNext action above.
                next = descriptionRequester
            }
            .onFocusEvent mileageBringIntoView@{
                // onFocusEvent fires on losing focus as well, so this returns early unless the
                // field has just become focused.
                if (it.isFocused.not()) return@mileageBringIntoView
                // bringIntoView is a suspend call, so it runs in the caller's coroutineScope
                // rather than inside the focus callback.
                coroutineScope.launch { bringIntoViewRequester.bringIntoView() }
            },
        style = LocalTypography.current.content
            .copy(
                color = (if (uiState.value.currentService.value?.mileage.toString().isEmpty().not()) {
                    LocalColors.current.iBlack
                } else LocalColors.current.iGreyLight)
            ),
        onValueChange = mileageChangeHandler@{
            // Empty or non-numeric text, such as "" or "12a", becomes null, which clears the
            // stored mileage instead of keeping the old value.
            val value = it.toIntOrNull()
            // This reads the current service from viewModel.uiState, not from the uiState
            // parameter. If no service exists yet, it builds a new CarServiceModel with only
            // mileage set.
            viewModel.updateServiceDetail(viewModel.uiState.value.currentService.value?.copy(mileage = value) ?: CarServiceModel(
                mileage = value,
            ))
        },
        placeholder = {
            RTLText(
                text = stringResource(R.string.carService_MileageHint),
                style = LocalTypography.current.lowTitle.copy(
                    color = LocalColors.current.iGreyLight
                )
            )
        },
        trailingIcon = {
            RTLText(
                text = "KM",
                style = LocalTypography.current.contentBold,
                color = if (uiState.value.currentService.value?.mileage != null) {
                    // The "KM" suffix turns black once any mileage is stored and stays grey while
                    // it is null.
                    LocalColors.current.iBlack
                } else LocalColors.current.iGreyLight
            )
        },
        singleLine = true,
        maxLines = 1,
        maxLength = 7,
    )
}
