/*
 * Builds a bottom sheet where the user reviews or enters a car's VIN and the owner's national
 * number, then reports the result through a suspend callback. Each field starts from its masked
 * value when one is given, otherwise from the car's stored value. A field is shown only when its
 * masked value is non-empty or the error code names it. Focusing a field that still holds its
 * masked value clears it, which the derived edit flag counts as a change, so the button then sends
 * Update rather than Confirm. An info icon on the VIN field opens a second, nested sheet tracked
 * by local state.
 */
package ir.dorbenor.debts.presentation.widget.debt

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import ir.dorbenor.R
import ir.dorbenor.core.presentation.widget.RTLText
import ir.dorbenor.core.theme.LocalColors
import ir.dorbenor.core.theme.LocalTypography
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Info
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.focus.focusOrder
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import ir.dorbenor.core.domain.entity.car.Car
import ir.dorbenor.core.presentation.UiConstant
import ir.dorbenor.core.presentation.widget.LicenseComponent
import ir.dorbenor.core.presentation.widget.TextInput
import ir.dorbenor.core.presentation.widget.bottomSheet.BottomSheetTemplate
import ir.dorbenor.core.presentation.widget.bottomSheet.CustomBottomSheetHeader
import ir.dorbenor.core.presentation.widget.button.CustomFillButton

// Label of the optional VIN code field
internal val vinCodeLabel: @Composable () -> Unit = {
    RTLText(
        text = "\u06a9\u062f VIN \u062e\u0648\u062f\u0631\u0648 (\u0627\u062e\u062a\u06cc\u0627\u0631\u06cc)",
        color = LocalColors.current.iBlueDark,
        style = LocalTypography.current.contentSmall,
    )
}

// Grey-tinted icon of the VIN code field
internal val vinCodeIcon: @Composable () -> Unit = {
    Image(
        painter = painterResource(R.drawable.ic_vin_code),
        contentDescription = null,
        modifier = Modifier.requiredSize(24.dp),
        contentScale = ContentScale.Fit,
        colorFilter = ColorFilter.tint(LocalColors.current.iGrey, BlendMode.SrcIn),
    )
}

// Label of the owner's national number field
internal val nationalNumberLabel: @Composable () -> Unit = {
    RTLText(
        text = "\u0634\u0645\u0627\u0631\u0647 \u0645\u0644\u06cc \u0645\u0627\u0644\u06a9 \u062e\u0648\u062f\u0631\u0648",
        color = LocalColors.current.iBlueDark,
        style = LocalTypography.current.contentSmall,
    )
}

// Grey-tinted icon of the national number field
internal val nationalNumberIcon: @Composable () -> Unit = {
    Image(
        painter = painterResource(R.drawable.ic_national_number),
        contentDescription = null,
        modifier = Modifier.requiredSize(24.dp),
        contentScale = ContentScale.Fit,
        colorFilter = ColorFilter.tint(LocalColors.current.iGrey, BlendMode.SrcIn),
    )
}

/**
 * Draws the sheet inside the caller's BoxScope. The car must be non-null, since its license is
 * read with !! whatever the masked values are. The title and the button wording each pick one of
 * two fixed texts, depending only on whether both masked values are null. On press,
 * onButtonPressed receives the result mode, debtType or an empty string, and the current VIN and
 * national number texts.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun BoxScope.ConfirmOrUpdateCarInfoSheet(
    isVisible: Boolean,
    onButtonPressed: suspend (CarInformationSheetResultMode, String, String, String) -> Unit,
    onOutsidePressed: () -> Unit,
    car: Car?,
    debtType: String?,
    maskedVin: String? = null,
    maskedNationalCode: String? = null,
    errorCode: String? = null,
) {
    // Input state is remembered inside the sheet content, so it survives recomposition for as long
    // as that content stays composed.
    BottomSheetTemplate(
        isVisible = isVisible,
        onOutsidePressed = onOutsidePressed,
    ) {

        // State for input fields
        val vinState = remember { mutableStateOf(maskedVin ?: car!!.vin) }
        // Both field states are remembered without keys, so their starting values are read once;
        // later changes to maskedVin, maskedNationalCode or car do not reset what the user typed.
        val nationalCodeState = remember { mutableStateOf(maskedNationalCode ?: car!!.nationalCode) }

        // Determine if user has edited any data
        val userHasEditedData by remember(vinState.value, nationalCodeState.value) {
            // Keyed on both field values, so the derived state is rebuilt on each edit, and the
            // comparison rereads the current masked or car values every time.
            derivedStateOf {
                // Example: maskedVin is AB*** and the user focuses the VIN field, which clears it
                // to an empty string; that differs from AB***, so the flag turns true and the mode
                // becomes Update.
                vinState.value != (maskedVin ?: car!!.vin) ||
                    nationalCodeState.value != (maskedNationalCode ?: car!!.nationalCode)
            }
        }

        // The title and the button label switch only when both masked values are null; a single
        // non-null masked value already selects the second text.
        val title = if (maskedVin == null && maskedNationalCode == null) {
            "تکمیل اطلاعات خودرو"
        } else {
            "تایید اطلاعات خودرو"
        }

        val buttonText = if (maskedVin == null && maskedNationalCode == null) {
            "ویرایش"
        } else {
            "تایید"
        }

        // Controls the nested VIN details sheet opened from the info icon on the VIN field; it
        // starts hidden on first composition.
        var isDetailsVisible by remember { mutableStateOf(false) }

        val focusManager = LocalFocusManager.current
        // Two linked requesters: the VIN field's focus order and its Next action both lead to the
        // national number field, whose previous order points back to the VIN field.
        val (focusRequesterVin, focusRequesterNationalCode) = remember { FocusRequester.createRefs() }

        // Shared 24dp side padding; the chained modifiers below add vertical spacing on top of it.
        val horizontalPadding = Modifier.padding(horizontal = 24.dp)

        // BottomCenter alignment pins the button, declared after the column, to the bottom edge
        // over the column's lower part, and the details sheet, declared last, is drawn on top of
        // both.
        Box(Modifier.fillMaxSize(), Alignment.BottomCenter) {
            Column(
                Modifier.fillMaxSize(),
                Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {

                // Closing from the header uses the same callback as pressing outside the sheet.
                CustomBottomSheetHeader(title, onClosePressed = onOutsidePressed)

                // Display the license component
                LicenseComponent(car!!.license, horizontalPadding.padding(top = 24.dp, bottom = 12.dp))

                // The instruction text needs both masked values to be non-empty; with only one of
                // them masked, a field can still appear without it.
                if (!maskedVin.isNullOrEmpty() && !maskedNationalCode.isNullOrEmpty()) {
                    RTLText(
                        "شماره VIN و شماره ملی را مطابق با کارت خودرو وارد کنید:", horizontalPadding.padding(vertical = 8.dp),
                        color = LocalColors.current.iGreyDark,
                        textAlign = TextAlign.Center,
                        style = LocalTypography.current.description,
                    )
                }
                // Plain substring check: any error code containing VIN marks this field, and a
                // null errorCode gives false.
                val vinHasError = errorCode?.contains("VIN") == true
                if (vinHasError || !maskedVin.isNullOrEmpty()) {
                    // The unnamed second Modifier argument carries the focus requester, the focus
                    // order and the focus listener, kept apart from the padding modifier.
                    TextInput(
                        value = vinState.value.orEmpty(),
                        onValueChange = remember(vinState) { { value: String -> vinState.value = value } },
                        modifier = horizontalPadding.padding(vertical = 8.dp),
                        Modifier
                            .focusRequester(focusRequesterVin)
                            .focusOrder(focusRequesterVin) { next = focusRequesterNationalCode }
                            .onFocusChanged(
                                remember(maskedVin, vinState) {
                                    { focusState: FocusState ->
                                        if (focusState.isFocused && vinState.value == maskedVin) {
                                            // Clears the field only while its text still equals
                                            // the masked value, so the user types a full VIN
                                            // instead of editing the mask; once the text has
                                            // changed, focusing the field again keeps it.
                                            vinState.value = ""
                                        }
                                    }
                                },
                            ),
                        label = { RTLText("شماره VIN") },
                        placeholder = { RTLText("شماره VIN") },
                        trailingIcon = {
                            IconButton(onClick = { isDetailsVisible = true }) {
                                // The icon only opens the nested details sheet and has no content
                                // description.
                                Icon(Icons.Outlined.Info, contentDescription = null)
                            }
                        },
                        keyboardOptions = KeyboardOptions(
                            autoCorrect = false,
                            imeAction = ImeAction.Next,
                        ),
                        keyboardActions = KeyboardActions(
                            onNext = { focusRequesterNationalCode.requestFocus() },
                        ),
                        maxLines = 1,
                    )
                }
                // Same substring rule as the VIN check, matched against NATIONAL_CODE.
                val nationalCodeHasError = errorCode?.contains("NATIONAL_CODE") == true
                // Shown independently of the VIN field, so either field can appear alone depending
                // on the masks and the error code.
                if (nationalCodeHasError || !maskedNationalCode.isNullOrEmpty()) {
                    // A numeric keyboard and a Done action that clears focus end the chain started
                    // by the VIN field's Next action.
                    TextInput(
                        value = nationalCodeState.value.orEmpty(),
                        onValueChange = remember(nationalCodeState) {
                            { value: String -> nationalCodeState.value = value }
                        },
                        modifier = horizontalPadding.padding(vertical = 8.dp),
                        Modifier
                            .focusRequester(focusRequesterNationalCode)
                            .focusOrder(focusRequesterNationalCode) { previous = focusRequesterVin }
                            .onFocusChanged(
                                remember(maskedNationalCode, nationalCodeState) {
                                    { focusState: FocusState ->
                                        if (focusState.isFocused && nationalCodeState.value == maskedNationalCode) {
                                            // Mirrors the VIN field: a masked national number is
                                            // wiped on first focus, which also makes
                                            // userHasEditedData true.
                                            nationalCodeState.value = ""
                                        }
                                    }
                                },
                            ),
                        label = { RTLText("شماره ملی") },
                        placeholder = { RTLText("شماره ملی") },
                        keyboardOptions = KeyboardOptions(
                            autoCorrect = false,
                            keyboardType = KeyboardType.Number,
                            imeAction = ImeAction.Done,
                        ),
                        keyboardActions = KeyboardActions(
                            onDone = { focusManager.clearFocus() },
                        ),
                        maxLines = 1,
                    )
                }

                // Reserves the button's default height plus 48dp, which is its 24dp top and bottom
                // padding, so the last field is not hidden under the bottom-aligned button.
                Spacer(Modifier.height(UiConstant.ButtonDefaultHeight + 48.dp))
            }

            // The mode is decided at press time from the derived flag: any field that differs from
            // its starting value sends Update, otherwise Confirm. Because onButtonPressed is a
            // suspend function, this onClick must run as a suspend lambda.
            CustomFillButton(
                text = buttonText,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(24.dp),
                onClick = {
                    onButtonPressed(
                        if (userHasEditedData) CarInformationSheetResultMode.Update else CarInformationSheetResultMode.Confirm,
                        debtType.orEmpty(),
                        vinState.value.orEmpty(),
                        nationalCodeState.value.orEmpty(),
                    )
                },
            )

            // Nested sheet inside the same Box; pressing outside it and pressing its close button
            // both reset isDetailsVisible.
            BottomSheetTemplate(
                isVisible = isDetailsVisible,
                onOutsidePressed = { isDetailsVisible = false },
            ) {
                // The details sheet holds only a header with the VIN title.
                CustomBottomSheetHeader(
                    "شماره VIN",
                    onClosePressed = { isDetailsVisible = false },
                )
            }
        }
    }
}
