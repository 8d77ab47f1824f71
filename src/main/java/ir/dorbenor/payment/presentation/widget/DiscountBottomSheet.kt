/*
 * Renders a bottom sheet where the user types a discount code and submits it. Display data comes
 * in through InputState, while edits, dismissal and confirmation go back out through the
 * callbacks, so the only local state is the text colour. The field's colour and error line follow
 * InputState's validity flag and error message, and the confirm button stays disabled while the
 * code is empty.
 */
package ir.dorbenor.payment.presentation.widget

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import ir.dorbenor.core.presentation.widget.CustomButtonRow
import ir.dorbenor.core.presentation.widget.CustomHeader
import ir.dorbenor.core.presentation.widget.RTLText
import ir.dorbenor.core.presentation.widget.TextInput
import ir.dorbenor.core.theme.LocalColors
import ir.dorbenor.core.theme.LocalTypography
import ir.dorbenor.payment.presentation.model.InputState

@Composable
fun DiscountBottomSheet(
    onDismiss: () -> Unit,
    inputState: InputState,
    onDiscountCodeValueChanged: (String) -> Unit,
    onRegisterDiscountCodePressed: suspend () -> Unit,
) {
    val focusManager = LocalFocusManager.current
    // Clearing focus removes it from the text field so the soft keyboard closes; the Done key
    // action calls this.
    val closeKeyboard = { focusManager.clearFocus() }
    val colors = LocalColors.current
    // Only an explicit false turns the text red; true and null, where the code has not been
    // checked yet, both stay grey.
    val initialColor = when(inputState.isDiscountCodeValid) {
        true -> colors.iGrey
        false -> colors.iErrorColor
        null -> colors.iGrey
    }
    // Keyed on the validity flag, so the remembered colour is rebuilt whenever validity changes;
    // without the key it would keep its first value.
    var discountColor by remember (inputState.isDiscountCodeValid){
        mutableStateOf(initialColor)
    }
    // imePadding lifts the sheet above the on-screen keyboard so the field and buttons stay
    // visible while typing.
    Column (
        modifier = Modifier
            .fillMaxWidth()
            .background(colors.iWhite)
            .imePadding(),
        verticalArrangement = Arrangement.Top
    ) {
        CustomHeader(
            "ثبت کد تخفیف",
            onDismissPressed = onDismiss
        )
        Column (
            Modifier.padding(20.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.End
        ) {
            RTLText(
                "کد تخفیف خود را وارد نمایید.",
                color = colors.iTextColor
            )
            Spacer(modifier = Modifier.requiredSize(24.dp))
            RTLText(
                "کد تخفیف",
                color = colors.iTextColor
            
            )
            // Each edit goes straight to the caller, and the field shows inputState.discountCode
            // as the caller passes it back.
            TextInput(
                value = inputState.discountCode,
                onValueChange = onDiscountCodeValueChanged,
                placeholder = { TextInputPlaceHolder() },
                keyboardOptions = KeyboardOptions(autoCorrect = false, imeAction = ImeAction.Done),
                keyboardActions = KeyboardActions(onDone = { closeKeyboard() }),
                singleLine = true,
                maxLines = 1,
                textColor = discountColor,
                errorText = inputState.errorMessage,
                errorTextStyle = LocalTypography.current.contentVerySmall.copy(color = colors.iErrorColor)
            )
        }
        // onConfirm takes a suspend function, so CustomButtonRow must call it from a coroutine; a
        // blank code keeps the button disabled.
        CustomButtonRow(
            onDismiss = { onDismiss() },
            confirmButtonText = "ثبت کد",
            onConfirm = onRegisterDiscountCodePressed,
            confirmButtonEnable = inputState.discountCode.isNotEmpty()
        )
    }
}


@Composable
fun TextInputPlaceHolder() {
    // Uses the same grey as valid or unchecked input text.
    RTLText("کد تخفیف", color = LocalColors.current.iGrey)
}
