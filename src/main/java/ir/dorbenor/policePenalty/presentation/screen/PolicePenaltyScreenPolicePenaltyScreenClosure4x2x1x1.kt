/*
 * Fills a lazy list for the inquiry form with three items, in order: a price notice, a license
 * selector and two numeric inputs. Every value and callback comes in through the constructor. The
 * code only reads uiState and the border and style states, and edits go out through the callbacks.
 * Because those states are read inside each item lambda, an update recomposes the affected item.
 */
package ir.dorbenor.policePenalty.presentation.screen

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusOrder
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import ir.dorbenor.core.presentation.util.thousandSeparator
import ir.dorbenor.core.presentation.widget.LicenseSelector
import ir.dorbenor.core.presentation.widget.RTLText
import ir.dorbenor.core.presentation.widget.TextInput
import ir.dorbenor.core.theme.LocalColors
import ir.dorbenor.core.theme.LocalTypography
import ir.dorbenor.policePenalty.presentation.viewModel.PolicePenaltyUiState

/**
 * phoneNumberInputRef serves both inputs: it is the phone field's focus requester and the
 * national-code field's previous focus target.
 */
class PolicePenaltyScreenPolicePenaltyScreenClosure4x2x1x1(
    private val inquiryPrice: Int?,
    private val uiState: State<PolicePenaltyUiState>,
    private val onLicenseSelectorPressed: () -> Unit,
    private val onNationalCodeKeyboardActionPressed: (KeyboardActionScope.() -> Unit),
    private val nationalCodeInputRef: FocusRequester,
    private val nationalCodeInputBorderColor: MutableState<Color>,
    private val nationalCodeInputDescriptionTextStyle: MutableState<TextStyle>,
    private val onNationalCodeValueChanged: (String) -> Unit,
    private val phoneNumberInputRef: FocusRequester,
    private val onPhoneNumberKeyboardActionPressed: (KeyboardActionScope.() -> Unit),
    private val phoneNumberInputBorderColor: MutableState<Color>,
    private val phoneNumberInputDescriptionTextStyle: MutableState<TextStyle>,
    private val onPhoneNumberValueChanged: (String) -> Unit,
) : (LazyListScope) -> Unit {

    /**
     * Each call adds exactly three items, even when some render nothing, so the item count stays
     * the same whatever the state.
     */
    override fun invoke(scope: LazyListScope) {
        scope.item {
            // With a null price the item is still added but stays empty; otherwise the amount goes
            // through thousandSeparator before being placed in the notice text.
            inquiryPrice?.let { it1 ->
                RTLText(
                    modifier = Modifier.padding(vertical = 8.dp).padding(
                        top = 16.dp,
                    ),
                    text = "هزینه استعلام خلافی " + it1.toString().thousandSeparator() +
                        " ریال است. لازم به ذکر است که آیتول دخل و تصرفی در تعیین این هزینه ندارد.",
                    color = LocalColors.current.iGreyDark,
                    style = LocalTypography.current.description,
                    textAlign = TextAlign.Center,
                )
            }
        }
        scope.item {
            // When carsInfo.first is null this item is empty; otherwise that value is handed to
            // LicenseSelector.
            uiState.value.carsInfo.first?.let { it1 ->

                LicenseSelector(
                    it1,
                    modifier = Modifier.fillMaxWidth()
                        .padding(vertical = 20.dp)
                        .composed {
                            // composed lets remember run inside the modifier, so the interaction
                            // source persists across recompositions; indication = null means a tap
                            // draws no ripple.
                            clickable(
                                interactionSource = remember { MutableInteractionSource() },
                                indication = null,
                            ) {
                                // The tap is only forwarded; the caller decides what selecting a
                                // license does.
                                onLicenseSelectorPressed()
                            }
                        },
                )
            }
        }
        scope.item {
            // The label gives the early return a target, so return@a leaves just this block and
            // the item stays in the list with no content.
            run a@{
                // The inputs are shown only once a car with a license is selected
                if (uiState.value.carsInfo.first == null || uiState.value.carsInfo.first!!.license.isEmpty()) {
                    return@a
                }
                // Read from uiState on each recomposition, so the field shows the value currently
                // held in the state.
                val nationalcodeInputState = uiState.value.inputState.nationalCode

                // Pressing Next on the keyboard runs the caller's handler.
                val keyboardActions = KeyboardActions(
                    onNext = onNationalCodeKeyboardActionPressed,
                )
                // Number keyboard with autocorrect off, and a Next action that matches the onNext
                // handler above.
                val keyboardOptions = KeyboardOptions(
                    imeAction = ImeAction.Next,
                    autoCorrect = false,
                    keyboardType = KeyboardType.Number,
                )

                TextInput(
                    value = nationalcodeInputState,
                    modifier = Modifier.padding(
                        top = 8.dp,
                    ),
                    onValueChange = onNationalCodeValueChanged,
                    maxLines = 1,
                    height = 84.dp,
                    placeholder = { RTLText("کدملی مالک را از روی کارت خودرو ثبت کنید", style = nationalCodeInputDescriptionTextStyle.value) },
                    borderColor = nationalCodeInputBorderColor.value,
                    trailingIcon = {},
                    leadingIcon = {},
                    keyboardOptions = keyboardOptions,
                    keyboardActions = keyboardActions,
                    textFieldModifier = Modifier.focusRequester(nationalCodeInputRef).focusOrder(nationalCodeInputRef) {
                        // Moving focus backward from the national-code field goes to the phone
                        // field, which is laid out after it.
                        this.previous = phoneNumberInputRef
                    },
                )
                // Same setup as the national-code input, except Done replaces Next, so the phone
                // handler is bound to onDone.
                val phoneNumberInputState = uiState.value.inputState.phoneNumber

                val keyboardActions2 = KeyboardActions(
                    onDone = onPhoneNumberKeyboardActionPressed,
                )
                val keyboardOptions2 = KeyboardOptions(
                    imeAction = ImeAction.Done,
                    autoCorrect = false,
                    keyboardType = KeyboardType.Number,
                )

                // Only a focus requester is attached here, so code holding phoneNumberInputRef can
                // move focus to this field; no custom focus order is set.
                TextInput(
                    value = phoneNumberInputState,
                    textFieldModifier = Modifier.focusRequester(phoneNumberInputRef),
                    onValueChange = onPhoneNumberValueChanged,
                    maxLines = 1,
                    height = 84.dp,
                    placeholder = { RTLText("شماره موبایل باید متعلق به مالک خودرو باشد", style = phoneNumberInputDescriptionTextStyle.value) },
                    borderColor = phoneNumberInputBorderColor.value,
                    trailingIcon = {},
                    leadingIcon = {},
                    keyboardOptions = keyboardOptions2,
                    keyboardActions = keyboardActions2,
                    modifier = Modifier.padding(
                        top = 8.dp,
                    ),
                )
            }
        }
    }
}
