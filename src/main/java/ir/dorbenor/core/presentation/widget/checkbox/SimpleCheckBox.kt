/*
 * Picks one of two checkbox renderers and passes it a shared set of sizes, all scaled from one
 * size value. A false isIndeterminate sends the call to RegularCheckbox with the checked flag and
 * onPressed. A true one sends it to IndeterminateCheckbox with indeterminateStatus and
 * onIndeterminatePressed. The default text style reads the theme's typography and colors from
 * composition locals.
 */
package ir.dorbenor.core.presentation.widget.checkbox

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import ir.dorbenor.core.theme.LocalColors
import ir.dorbenor.core.theme.LocalTypography
import ir.dorbenor.debts.presentation.model.IndeterminateCheckboxStatus

@Composable
fun SimpleCheckBox(
    modifier: Modifier = Modifier,
    isIndeterminate: Boolean = false,
    isEnable: Boolean = true,
    isChecked: Boolean = true,
    onPressed: () -> Unit = {},
    indeterminateStatus: IndeterminateCheckboxStatus = IndeterminateCheckboxStatus.Checked,
    onIndeterminatePressed: (status: IndeterminateCheckboxStatus) -> Unit = {},
    size: Dp = 24.dp,
    borderRadius: Dp = size * .25f,
    text: String? = null,
    textStyle: TextStyle = LocalTypography.current.contentSemiBold.copy(color = LocalColors.current.iGreenDark),
) {
    // The corner radius defaults to a quarter of size, so the default 24.dp box gets 6.dp corners.
    val shape = RoundedCornerShape(borderRadius)
    // All three values are fractions of size, so they scale with it: at 24.dp the stroke is about
    // 1.99.dp, the check mark 14.4.dp and borderSize 9.6.dp.
    val strokeWidth = size * .083f
    val sizeForCheckedMark = size * .6f
    val borderSize = size * .4f
    when {
        !isIndeterminate -> {
            RegularCheckbox(
                isChecked,
                isEnable,
                onPressed,
                text,
                textStyle,
                modifier,
                shape,
                size,
                strokeWidth,
                borderSize,
                sizeForCheckedMark
            )
        }
        else -> {
            // This branch never reads isChecked or onPressed; indeterminateStatus alone decides
            // the state passed down.
            IndeterminateCheckbox(
                isEnable,
                onIndeterminatePressed,
                size,
                strokeWidth,
                borderSize,
                sizeForCheckedMark,
                indeterminateStatus,
                modifier,
                shape,
                text,
                textStyle
            )
        }
    }
}
