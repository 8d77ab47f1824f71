/*
 * Wraps Material's OutlinedTextField with the theme's colours, a medium rounded shape and an
 * optional fixed height, and emits a right-to-left error line after the field when errorText is
 * non-empty. Edits reach the caller only through TextInputTextInputClosure1x1x1x1x1, which is
 * built from enabled, readOnly, maxLength and the caller's onValueChange. A non-null borderColor
 * replaces both the focused and the unfocused border colour, while the cursor and focused label
 * always stay iGreenDark and the unfocused label uses labelColor.
 */
package ir.dorbenor.core.presentation.widget

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import ir.dorbenor.core.presentation.UiConstant
import ir.dorbenor.core.theme.LocalColors
import ir.dorbenor.core.theme.LocalTypography

// Stand-in: called by many forms but not held by the first commit (only its value filter survives, as
// TextInputTextInputClosure1x1x1x1x1). An outlined text field with label, placeholder, icons and a maximum length.
@Composable
fun TextInput(
    value: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    textFieldModifier: Modifier = Modifier,
    enabled: Boolean = true,
    readOnly: Boolean = false,
    style: TextStyle = LocalTypography.current.content,
    label: @Composable (() -> Unit)? = null,
    placeholder: @Composable (() -> Unit)? = null,
    leadingIcon: @Composable (() -> Unit)? = null,
    trailingIcon: @Composable (() -> Unit)? = null,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    singleLine: Boolean = false,
    maxLines: Int = if (singleLine) 1 else Int.MAX_VALUE,
    minLines: Int = 1,
    maxLength: Int = Int.MAX_VALUE,
    height: Dp = Dp.Unspecified,
    labelColor: Color = LocalColors.current.iGrey,
    textColor: Color = LocalColors.current.iTextColor,
    errorText: String? = null,
    errorTextStyle: TextStyle = LocalTypography.current.contentVerySmall,
    borderColor: Color? = null,
) {
    // Modifier order matters: fillMaxWidth comes first, then a height only when one is given
    // (Dp.Unspecified adds Modifier, which does nothing), then textFieldModifier. This leaves the
    // caller's modifier outermost. maxLines defaults to 1 when singleLine is true and to unlimited
    // otherwise. The error RTLText is a sibling of the field, so it appears below the field only
    // when the caller lays children out in a column.
    OutlinedTextField(
        value = value,
        onValueChange = TextInputTextInputClosure1x1x1x1x1(enabled, readOnly, maxLength, onValueChange),
        modifier = modifier
            .fillMaxWidth()
            .then(if (height != Dp.Unspecified) Modifier.height(height) else Modifier)
            .then(textFieldModifier),
        enabled = enabled,
        readOnly = readOnly,
        textStyle = style,
        label = label,
        placeholder = placeholder,
        leadingIcon = leadingIcon,
        trailingIcon = trailingIcon,
        keyboardOptions = keyboardOptions,
        keyboardActions = keyboardActions,
        singleLine = singleLine,
        maxLines = maxLines,
        minLines = minLines,
        shape = RoundedCornerShape(UiConstant.BorderRadiusMedium),
        colors = TextFieldDefaults.outlinedTextFieldColors(
            textColor = textColor,
            focusedBorderColor = borderColor ?: LocalColors.current.iGreenDark,
            unfocusedBorderColor = borderColor ?: LocalColors.current.iGreyLight,
            focusedLabelColor = LocalColors.current.iGreenDark,
            unfocusedLabelColor = labelColor,
            cursorColor = LocalColors.current.iGreenDark,
        ),
    )
    // the input's error, under it (DiscountBottomSheet's invalid discount code)
    if (!errorText.isNullOrEmpty()) RTLText(text = errorText, style = errorTextStyle)
}
