package ir.dorbenor.fuelTracker.presentation.addFuel.sheet

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import ir.dorbenor.core.presentation.widget.RTLText
import ir.dorbenor.core.theme.LocalColors

/**
 * A labelled text input of the add fuel sheet: the top section over a bordered field,
 * with the label as its hint while it is empty, and the end sections after it.
 */
@Composable
fun CustomTextInput(
    label: String,
    textInput: String = "",
    onValueChanged: (String) -> Unit = {},
    topSection: @Composable () -> Unit = {},
    modifier: Modifier = Modifier,
    textFieldModifier: Modifier = Modifier,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    endSection: @Composable () -> Unit = {},
    leftLabel: @Composable () -> Unit = {},
) {
    Column(modifier = modifier) {
        topSection()
        FieldFrame {
            Box(modifier = Modifier.weight(1f), contentAlignment = Alignment.CenterStart) {
                if (textInput.isEmpty()) RTLText(text = label, color = LocalColors.current.iGreyLight)
                BasicTextField(
                    value = textInput,
                    onValueChange = AddFuelSheetCustomTextInputClosure1x1x1x1x1(onValueChanged),
                    modifier = textFieldModifier.fillMaxWidth(),
                    keyboardOptions = keyboardOptions,
                    keyboardActions = keyboardActions,
                    singleLine = true
                )
            }
            leftLabel()
            endSection()
        }
    }
}

/**
 * A labelled field that is not typed in: it shows a value and a hint, and a tap on it calls onClick.
 */
@Composable
fun MyCustomTextField(
    modifier: Modifier = Modifier,
    label: String,
    valueInput: String,
    textHint: String,
    onClick: () -> Unit
) {
    Column(modifier = AddFuelSheetMyCustomTextFieldInvokeInlinedNoRippleClickableClosure1x1x1(onClick)(modifier)) {
        RTLText(text = label, modifier = Modifier.fillMaxWidth().padding(bottom = 4.dp))
        FieldFrame {
            RTLText(text = valueInput, modifier = Modifier.weight(1f))
            RTLText(text = textHint, color = LocalColors.current.iGreyMidDark)
        }
    }
}

/** The 45 dp rounded, bordered row that both fields draw their content in. */
@Composable
private fun FieldFrame(content: @Composable RowScope.() -> Unit) = Row(
    modifier = Modifier
        .fillMaxWidth()
        .height(45.dp)
        .clip(RoundedCornerShape(12.dp))
        .border(BorderStroke(1.dp, LocalColors.current.iGreyLightPlate), RoundedCornerShape(12.dp))
        .padding(horizontal = 8.dp),
    verticalAlignment = Alignment.CenterVertically,
    content = content
)
