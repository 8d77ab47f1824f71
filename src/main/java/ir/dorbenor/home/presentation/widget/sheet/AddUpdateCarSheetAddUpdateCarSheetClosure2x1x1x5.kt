/*
 * Builds the content lambda for one lazy-list row holding the VIN text field, and wires its text,
 * keyboard, focus and info icon to state and callbacks owned by the caller. Each run of the lambda
 * reads vinState.value for display and writes every edit straight back into vinState, so the field
 * and that state stay in step. The Next keyboard action and the focus order hand off to helper
 * objects built from the national code and car title requesters. Focus changes go through a
 * remembered helper built from the scroll, sheet-visibility and focus-event callbacks. The input
 * is single-line and left-aligned, with a length limit of 17 handed to TextInput.
 */
package ir.dorbenor.home.presentation.widget.sheet

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.foundation.relocation.bringIntoViewRequester
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Info
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.focus.focusOrder
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import ir.dorbenor.core.presentation.widget.TextInput
import ir.dorbenor.core.theme.LocalColors
import ir.dorbenor.core.theme.LocalTypography
import kotlinx.coroutines.Job

/**
 * Returns a composable lambda instead of composing directly, and the caller places it as a lazy
 * item. Because the lambda reads vinState.value while composing, any write to vinState recomposes
 * the row, including a write from this field's own edits. The remember calls inside keep their
 * values across recompositions of the same row.
 */
@OptIn(ExperimentalFoundationApi::class)
fun AddUpdateCarSheetAddUpdateCarSheetClosure2x1x1x5(
    defaultModifier: Modifier,
    bringIntoViewRequester: BringIntoViewRequester,
    vinInputRequester: FocusRequester,
    onScrollToEnd: () -> Job,
    setLicenseCharacterSheetVisibility: (Boolean) -> Unit,
    onInputFocusEvent: (FocusState) -> Unit,
    // passed by the creator, not used here
    dirty: Int,
    vinState: MutableState<String>,
    nationalCodeInputRequester: FocusRequester,
    carTitleRequester: FocusRequester,
    onVinInformationButtonPressed: () -> Unit,
): @Composable (LazyItemScope) -> Unit = { scope ->

        val vin = vinState.value
        val keyboardActions = KeyboardActions(
            onNext = AddUpdateCarSheetAddUpdateCarSheetClosure2x1x1x5x1(
                nationalCodeInputRequester
            )
        )
        val keyboardOptions = KeyboardOptions(
            autoCorrect = false,
            keyboardType = KeyboardType.Text,
            imeAction = ImeAction.Next,
        )
        val focusableModifier = defaultModifier
            .padding(vertical = 8.dp)
            .semantics(properties = AddUpdateCarSheetAddUpdateCarSheetClosure2x1x1x5x2)
        val bringIntoViewModifier = Modifier.bringIntoViewRequester(bringIntoViewRequester)
            .focusRequester(vinInputRequester)
            .focusOrder(
                vinInputRequester,
                AddUpdateCarSheetAddUpdateCarSheetClosure2x1x1x5x3(carTitleRequester, nationalCodeInputRequester)
            )
        val focusChangedModifier = bringIntoViewModifier
            .onFocusChanged(
                remember(onScrollToEnd, setLicenseCharacterSheetVisibility, onInputFocusEvent) {
                    // Keyed on all three callbacks, this focus handler keeps the same instance
                    // across recompositions. It is rebuilt only when the caller passes a different
                    // callback, so onFocusChanged is not handed a new object on every pass.
                    AddUpdateCarSheetAddUpdateCarSheetClosure2x1x1x5x4x1(
                        onScrollToEnd,
                        setLicenseCharacterSheetVisibility,
                        onInputFocusEvent
                    )
                }
            )
        val onValueChange = remember(vinState) { { newValue: String -> vinState.value = newValue } }
        val trailingIcon: @Composable () -> Unit = { vinLabel() }
        val info: @Composable () -> Unit = {
            Icon(
                imageVector = Icons.Filled.Info,
                contentDescription = "اطلاعات",
                modifier = Modifier
                    .requiredSize(48.dp)
                    .padding(12.dp)
                    // clickable without ripple indication
                    .composed {
                        // Remembered inside composed, so each element that uses this modifier gets
                        // its own interaction source, and that source survives recomposition
                        // instead of being recreated on every pass.
                        val interactionSource = remember { MutableInteractionSource() }
                        // Taps only forward to onVinInformationButtonPressed. Because clickable
                        // comes after requiredSize(48) and padding(12), the tappable area is the
                        // inner 24 dp square (48 − 2 × 12), not the full 48 dp.
                        clickable(
                            interactionSource = interactionSource,
                            indication = null,
                            onClick = { onVinInformationButtonPressed() },
                        )
                    },
                tint = LocalColors.current.iBlueDark,
            )
        }

        TextInput(
            value = vin,
            onValueChange = onValueChange,
            modifier = focusableModifier,
            textFieldModifier = focusChangedModifier,
            label = trailingIcon,
            trailingIcon = info,
            keyboardOptions = keyboardOptions,
            keyboardActions = keyboardActions,
            singleLine = true,
            maxLines = 1,
            style = LocalTypography.current.content.copy(textAlign = TextAlign.Left),

            maxLength = 17,
        )
    }
