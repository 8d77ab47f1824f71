package ir.dorbenor.core.presentation.widget

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import ir.dorbenor.core.theme.LocalTypography

// Stand-in: called by CustomLicenseInput (the plate digit fields) but not held by the first commit.
// A single-line text field; the plate's have no decoration, the fuel sheet's total has a placeholder and a unit.
@Composable
fun BasicTextInput(
    value: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    textStyle: TextStyle = LocalTypography.current.content,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    placeholder: (@Composable () -> Unit)? = null,
    trailingIcon: (@Composable () -> Unit)? = null,
) {
    BasicTextField(
        value = value,
        onValueChange = onValueChange,
        modifier = modifier,
        textStyle = textStyle,
        keyboardOptions = keyboardOptions,
        keyboardActions = keyboardActions,
        singleLine = true,
        decorationBox = { innerTextField ->
            if (placeholder == null && trailingIcon == null) innerTextField() else Row {
                Box { if (value.isEmpty()) placeholder?.invoke(); innerTextField() }
                trailingIcon?.invoke()
            }
        },
    )
}
